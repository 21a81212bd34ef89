// Stand-in for ExoPlayer's DefaultDataSourceFactory (minified package i5).
package i5;

import android.content.Context;

public class o_2 extends upstream.DataSourceFactory {
    public o_2(Context context, String userAgent) {
        super(context, userAgent);
    }
}
