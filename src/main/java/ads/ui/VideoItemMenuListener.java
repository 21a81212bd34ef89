/*
 * Handles the bottom-menu choice for one video in VideoListActivity. Properties shows the video's
 * details and turns read failures into a toast. Share sends the file through a chooser as a
 * MediaStore content Uri, with a text of its name, the app name and the app link. Delete opens a
 * confirmation whose positive button runs DeleteVideoListener. Rename opens an EditText dialog for
 * the base name and wires its OK button to RenameFileListener. Delete and rename first need
 * WRITE_EXTERNAL_STORAGE.
 */
package ads.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoListActivity;

import java.io.IOException;

import utils.ItemViewHelper;
import model.VideoItem;

public final class VideoItemMenuListener implements DialogInterface.OnClickListener {

    public final VideoListActivity activity;
    public final View itemView;
    public final View anchorView;
    public final int position;
    public final VideoItem video;

    /**
     * The VideoItem is taken from videoList at construction, so later actions use that object;
     * position is kept separately for the share lookup and for list removal.
     */
    public VideoItemMenuListener(VideoListActivity activity, View itemView, int position) {
        this.activity = activity;
        this.anchorView = itemView;
        ItemViewHelper.attachMenu(activity, this.anchorView);
        this.video = activity.videoList.get(position);
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Ids other than the four handled menu items match no case and do nothing.
        switch (id) {
            case R.id.bottom_properties:
                try {
                    activity.showVideoProperties(video);
                    return;
                } catch (IOException | IllegalArgumentException e) {
                    // A file that can no longer be read (e.g. removed) is reported, not a crash.
                    Toast.makeText(activity, "Can't read " + video.fileName, Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.bottom_share:
                // Declared here but visible to the later cases, since all cases of a switch share
                // one scope; share itself never reads it.
                boolean hasPermission = true;

                // The progress view is shown and hidden within this same call, around building and
                // launching the chooser.
                activity.progressView.setVisibility(View.VISIBLE);
                // The item is looked up again by position here rather than reusing video.
                VideoItem item = activity.videoList.get(this.position);
                // shareUri keeps the plain file path; the content Uri is resolved from it below.
                activity.shareUri = item.path;
                String videoTitle = item.fileName;
                String appName = activity.getString(com.karumi.dexter.R.string.app_name);
                String appLink = activity.getString(R.string.applink);
                String content = appName + "\n" + appLink;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String type = "video/*";
                shareIntent.setType(type);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video");
                // The stored path is shared as the file's MediaStore content Uri, which the
                // receiving app can open.
                Cursor row = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                        new String[]{MediaStore.MediaColumns._ID}, "_data=?", new String[]{activity.shareUri}, null);
                // With no matching row the intent carries no EXTRA_STREAM, and only the subject
                // and text are shared.
                if (row != null && row.moveToFirst()) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, MediaStore.Files.getContentUri("external", row.getLong(0)));
                }
                // The cursor is closed whether or not a row matched.
                if (row != null) row.close();
                // The shared text is the file name, the app name and the app link, each on its own
                // line.
                shareIntent.putExtra(Intent.EXTRA_TEXT, videoTitle + "\n" + content);
                activity.startActivity(Intent.createChooser(shareIntent, "Share Via"));
                activity.progressView.setVisibility(View.GONE);

                return;
            case R.id.bottom_delete:
                hasPermission = true;
                // WRITE permission is checked and requested; the action is
                // dropped until the user retries.
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] storage_permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(activity, storage_permissions, 1);
                    hasPermission = false;
                }

                if (hasPermission) {
                    // The listener captures video and position now; DeleteVideoListener removes
                    // the list entry only when the row deletion succeeds.
                    final DialogInterface.OnClickListener confirmDelete = new DeleteVideoListener(activity, video, this.position);
                    final DialogInterface.OnClickListener cancelDelete = new CancelDialogListener();
                    final String deleteConfirmationMessage = "Do you want to delete following video?\n " + video.fileName;
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Delete").setMessage(deleteConfirmationMessage).
                            setPositiveButton("Delete", confirmDelete).
                            setNegativeButton("cancel", cancelDelete);
                    final AlertDialog deleteDialog = dialogBuilder.create();
                    deleteDialog.show();
                }
                return;
            case R.id.bottom_rename:
                hasPermission = true;
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] storage_permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(activity, storage_permissions, 1);
                    hasPermission = false;
                }

                if (hasPermission) {
                    // Shadows the field with a final local that is passed to the listener below.
                    final int position = this.position;
                    final EditText input = new EditText(activity);
                    // The extension is split off so only the base name is edited. A name without a
                    // dot is edited whole.
                    final int extensionDot = video.fileName.lastIndexOf('.');
                    // e.g. "holiday.clip.mp4" gives "holiday.clip", "README" stays "README", and
                    // ".mp4" gives an empty name.
                    final String oldName = extensionDot < 0 ? video.fileName : video.fileName.substring(0, extensionDot);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Rename file");
                    input.setText(oldName);
                    builder.setView(input);
                    // OK's default listener is null and is replaced after show(), so a tap on OK
                    // no longer closes the dialog by itself; RenameFileListener receives the
                    // dialog.
                    builder.setPositiveButton("Ok", null);
                    builder.setNegativeButton("Cancel", null);
                    AlertDialog alertDialog = builder.create();
                    // Puts the cursor at the end of the prefilled base name before the dialog is
                    // shown.
                    input.setSelection(input.getText().length());
                    alertDialog.show();
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    // RenameFileListener gets oldName without its extension.
                    button.setOnClickListener(new RenameFileListener(activity, input, video, oldName, position, alertDialog));
                }
                return;
        }
    }

}
