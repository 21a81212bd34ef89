/*
 * When invoked, asks the system for a video from shared storage through a chooser titled Select
 * Video and hands that intent to the activity's videoPickLauncher. Errors are printed, and the
 * call returns null.
 */
package ads.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Log;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;

import kotlin.jvm.functions.Function0;

public final class PickVideoChooserListener implements Function0 {
    public final FolderListActivity folderActivity;

    public PickVideoChooserListener(FolderListActivity folderActivity) {
        this.folderActivity = folderActivity;
    }

    @Override
    public final Object invoke() {
        Log.e("onClick", "onCreate: 2");
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            // setDataAndType keeps the URI that a call to setType alone would clear.
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            folderActivity.videoPickLauncher.j(Intent.createChooser(intent, "Select Video"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
