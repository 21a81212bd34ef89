/*
 * When invoked, starts a video pick for shared storage directly, without a chooser. It uses
 * startActivityForResult with REQUEST_CODE_DEVICE_URI, so the result returns to the activity under
 * that code.
 */
package ads.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;

import kotlin.jvm.functions.Function0;

public final class PickVideoIntentListener implements Function0 {
    public final FolderListActivity folderActivity;

    public PickVideoIntentListener(FolderListActivity folderActivity) {
        this.folderActivity = folderActivity;
    }

    @Override
    public final Object invoke() {
        Log.e("onClick", "onCreate: 1");
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            // A missing picker app or any other failure is printed, and the call still returns
            // null.
            folderActivity.startActivityForResult(intent, FolderListActivity.REQUEST_CODE_DEVICE_URI);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
