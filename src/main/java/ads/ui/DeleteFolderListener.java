/*
 * Confirm-button handler for deleting every media item of one folder. It deletes each item's
 * MediaStore row by file path and counts the rows deleted. Only when that count equals the
 * folder's item count does it remove the folder from the static folderSongs and folderList lists
 * at the same index, refresh the adapter and show a toast. The dialog is dismissed in either case.
 */
package ads.ui;

import android.content.DialogInterface;
import android.provider.MediaStore;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;

import model.FolderInfo;
import model.VideoItem;

public final class DeleteFolderListener implements DialogInterface.OnClickListener {
    public final FolderListActivity activity;
    public final int position;
    /**
     * position indexes both FolderListActivity.folderSongs and folderList, so it must still point
     * at this folder when the click arrives.
     */
    public final FolderInfo folder;

    public DeleteFolderListener(int position, FolderListActivity activity, FolderInfo folder) {
        this.activity = activity;
        this.position = position;
        this.folder = folder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int deletedRows = 0;
        activity.scrollPosition = activity.linearLayoutManager.K0();
        // The rows deleted are counted, so the folder leaves the list only when all of them went.
        for (VideoItem song : FolderListActivity.folderSongs.get(this.position)) {
            deletedRows += activity.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{song.path});
        }
        // Example: a folder with 4 items where only 3 rows are deleted gives 3 != 4, so both lists
        // keep the folder and no toast appears.
        if (deletedRows == FolderListActivity.folderSongs.get(this.position).size()) {
            // Both parallel lists lose the same index, which keeps them aligned.
            FolderListActivity.folderSongs.remove(this.position);
            FolderListActivity.folderList.remove(this.position);
            activity.folderAdapter.c();
            Toast.makeText(activity, "Deleted All " + activity.mediatype + " in: " + folder.name, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
