// Stand-in for ExoPlayer's DefaultDataSourceFactory (renamed package).
package upstream;

import android.content.Context;

public class DataSourceFactory {
    public DataSourceFactory(Context context, String userAgent) {}
}
