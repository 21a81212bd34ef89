/*
 * Confirm-button handler that deletes one video's MediaStore row, matched by its file path in the
 * _data column. When at least one row went, it removes the entry at position from the activity's
 * videoList, refreshes the adapter and shows a toast. The dialog is dismissed whatever the result.
 */
package ads.ui;

import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoListActivity;

import model.VideoItem;

public final class DeleteVideoListener implements DialogInterface.OnClickListener {
    public final VideoListActivity activity;
    public final int position;
    public final VideoItem video;

    public DeleteVideoListener(VideoListActivity activity, VideoItem video, int position) {
        this.activity = activity;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.scrollPosition = activity.linearLayoutManager.K0();
        int deletedRows = activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{video.path});
        // Zero deleted rows leaves the list and adapter untouched, with no message.
        if (deletedRows > 0) {
            // position was fixed when the listener was built and must still point at this video in
            // videoList.
            activity.videoList.remove(this.position);
            activity.videoAdapter.c();
            Toast.makeText(activity, "Deleted: " + video.fileName, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
