/*
 * Handles the confirm button of a rename dialog: it reads the typed base name, checks it, renames
 * the file on disk and, on success, updates the matching entry in the activity's video list,
 * requests a media rescan and refreshes the list. Errors are shown on the text field and keep the
 * dialog open; only a successful rename or an unchanged name dismisses it.
 */
package ads.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoListActivity;

import java.io.File;

import model.VideoItem;

public final class RenameFileListener implements View.OnClickListener {

    public final VideoListActivity activity;
    public final EditText nameField;
    public final VideoItem file;
    public final String oldName;
    public final int position;
    public final AlertDialog dialog;

    public RenameFileListener(VideoListActivity activity, EditText nameField, VideoItem file, String oldName, int position,
            AlertDialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.file = file;
        this.oldName = oldName;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // Stays false on every error path, so the user can correct the name in the still-open
        // dialog.
        boolean wantToCloseDialog = false;
        final String newName = this.nameField.getText().toString().trim();

        File source = new File(this.file.folderPath, this.file.fileName);
        source.setWritable(true);

        // oldName is the file name's leading base name; only it is swapped, so the extension is
        // kept.
        final String newFileName = newName + this.file.fileName.substring(this.oldName.length());
        // For fileName "clip.mp4", oldName "clip" and typed "trip", the target is "trip.mp4" in
        // the same folder.
        final File destination = new File(this.file.folderPath, newFileName);

        if (!newName.isEmpty()) {
            // An unchanged name counts as success without touching the disk.
            if (newName.equals(this.oldName)) {
                wantToCloseDialog = true;
            } else if (!destination.exists()) {
                if (source.renameTo(destination)) {
                    wantToCloseDialog = true;
                    // The list entry at position is changed in place, so position must still index
                    // the renamed item.
                    this.activity.videoList.get(this.position).fileName = newFileName;
                    this.activity.videoList.get(this.position).title = newFileName;
                    this.activity.videoList.get(this.position).path = destination.getPath();
                    this.activity.scrollPosition = this.activity.linearLayoutManager.K0();

                    // Both paths are sent to the media scanner, so the removed old file and the
                    // new one are each rescanned.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(source)));
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destination)));
                    this.activity.videoAdapter.c();
                    Toast.makeText(activity, "Renamed file to: " + newName, Toast.LENGTH_SHORT).show();
                } else {
                    this.nameField.setError("Invalid format");
                }
            } else {
                this.nameField.setError("File name already exists");
            }
        } else {
            this.nameField.setError("Invalid input");
        }
        if (wantToCloseDialog) {
            this.dialog.dismiss();
        }
    }
}
