/*
 * Media scanner callback that only logs the scanned path once a scan finishes. The Uri it receives
 * is ignored.
 */
package app.trimmer;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.i("TAG", "Finished scanning " + path);
    }
}
