// Stand-in for ExoPlayer's ExtractorMediaSource (renamed package): holds the Uri the player stand-in probes.
package source;

import android.net.Uri;

import extractor.ExtractorsFactory;
import upstream.DataSourceFactory;

public class ExtractorSource {
    public final Uri uri;

    public ExtractorSource(Uri uri, DataSourceFactory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        this.uri = uri;
    }
}
