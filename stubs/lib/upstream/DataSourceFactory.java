// Stand-in for ExoPlayer's DefaultDataSourceFactory (renamed package).
package upstream;

import android.content.Context;

public class DataSourceFactory {
    public final String userAgent;

    public DataSourceFactory(Context context, String userAgent) { this.userAgent = userAgent; }
}
