/*
 * OK-button handler of the folder rename dialog. It validates the trimmed name and renames
 * parentPath/oldName to parentPath/newName on disk. It then asks the media scanner to rescan the
 * old and new locations, rewrites the in-memory FolderInfo and every VideoItem in folderSongs at
 * position to point into the renamed folder, and refreshes the adapter. The dialog closes only
 * when the name is unchanged or the rename succeeded; every other outcome leaves it open with an
 * error on the input.
 */
package ads.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;

import java.io.File;
import java.util.ArrayList;

import model.FolderInfo;
import model.VideoItem;

public final class FolderRenameListener implements View.OnClickListener {
    public final FolderListActivity activity;
    public final EditText input;
    public final String parentPath;
    public final FolderInfo folder;
    public final int position;
    public final AlertDialog dialog;

    public FolderRenameListener(FolderListActivity activity, EditText input, String parentPath, FolderInfo folder, int position, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.parentPath = parentPath;
        this.folder = folder;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean isClose = false;

        final String newName = input.getText().toString().trim();
        String oldName = folder.name;

        // The source is built from parentPath and the current folder.name, so together they must
        // name the folder's real location.
        File oldFile = new File(parentPath, oldName);
        oldFile.setWritable(true);
        File newFile = new File(parentPath, newName);

        // Checks run in this order: empty name, then the same name (which closes without touching
        // disk), then an existing target, then the rename itself.
        if (newName.isEmpty()) {
            input.setError("Invalid input");
        } else {
            if (newName.equals(folder.name)) {
                isClose = true;
            } else {
                if (newFile.exists()) {
                    input.setError("File name already exists");
                } else {
                    // renameTo reports failure by returning false rather than throwing, and that
                    // case ends in the "Invalid format" error.
                    boolean isRenamed = oldFile.renameTo(newFile);
                    if (isRenamed) {
                        isClose = true;
                        activity.scrollPosition = activity.linearLayoutManager.K0();
                        Uri oldFileURI = Uri.fromFile(oldFile);
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, oldFileURI));
                        Uri newFileURI = Uri.fromFile(newFile);
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newFileURI));
                        // parentPath has no trailing separator, so a separator joins the two
                        // parts.
                        folder.path = parentPath + File.separator + newName;
                        folder.name = newName;
                        // position indexes the static folderSongs, and the loop edits these
                        // VideoItem objects in place.
                        ArrayList<VideoItem> folderAudios = FolderListActivity.folderSongs.get(this.position);
                        for (VideoItem video : folderAudios) {
                            // The old path is parsed and broadcast before video.path is
                            // overwritten below.
                            Uri fileURI = Uri.parse(video.path);
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileURI));
                            // Example: folder.path "/storage/emulated/0/Clips" and fileName
                            // "a.mp4" give "/storage/emulated/0/Clips/a.mp4".
                            video.path = folder.path + File.separator + video.fileName;
                            video.folderPath = folder.path;
                            video.folderName = newName;
                            Uri folderURI = Uri.parse(folder.path);
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, folderURI));
                        }
                        Toast.makeText(activity, "Renamed folder to: " + newName, Toast.LENGTH_SHORT).show();
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, oldFileURI));
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newFileURI));
                        activity.folderAdapter.c();
                    } else {
                        input.setError("Invalid format");
                    }
                }
            }
        }
        if (isClose) {
            dialog.dismiss();
        }
    }
}
