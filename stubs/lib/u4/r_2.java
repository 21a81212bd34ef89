// Stand-in for ExoPlayer's ProgressiveMediaSource (minified package u4): holds the Uri.
package u4;

import android.net.Uri;

public class r_2 extends source.ExtractorSource {
    public r_2(Uri uri, i5.o_2 dataSourceFactory, f4.e extractorsFactory, i5.r_2 errorPolicy, int bufferSize) {
        super(uri, dataSourceFactory, extractorsFactory);
    }
}
