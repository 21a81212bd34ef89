/*
 * Handles the bottom-menu choice for one folder in FolderListActivity. Properties opens
 * MediaFolderPropertiesDialog, delete asks for confirmation and hands off to DeleteFolderListener,
 * and rename shows an EditText dialog whose OK button is wired to FolderRenameListener. Delete and
 * rename first check WRITE_EXTERNAL_STORAGE. When it is missing they only request it, so the user
 * has to pick the item again after granting.
 */
package ads.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;

import androidx.core.app.ActivityCompat;

import app.ads.nativeview.MediaFolderPropertiesDialog;
import utils.ItemViewHelper;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import model.FolderInfo;

public final class FolderMenuListener implements DialogInterface.OnClickListener {
    public final FolderListActivity activity;
    public final FolderInfo folder;
    public final View itemView;
    public final int position;
    public final View anchorView;

    /**
     * The folder is read from the static folderList when the listener is built, so position must
     * be valid at that moment; ItemViewHelper.attachMenu runs on the item view before that read.
     */
    public FolderMenuListener(FolderListActivity activity, View itemView, int position) {
        this.activity = activity;
        this.anchorView = itemView;
        ItemViewHelper.attachMenu(activity, this.anchorView);
        this.folder = FolderListActivity.folderList.get(position);
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // id is compared with menu item resource ids, not with dialog button constants; any other
        // id does nothing.
        switch (id) {
            case R.id.bottom_properties:
                new MediaFolderPropertiesDialog(activity, folder);
                return;
            case R.id.bottom_delete:
                boolean hasPermission = true;
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    hasPermission = false;
                }

                if (hasPermission) {
                    // The builder's params receive the title, a message naming the media type and
                    // folder, and the two buttons: DeleteFolderListener does the deletion and
                    // DismissDialogListener only closes the dialog.
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                    final AlertController.b_2 params = builder.a;
                    params.d = "Delete";
                    params.f = "Do you want to delete all " + activity.mediatype + " in this folder?\n " + folder.name;
                    params.g = "Delete";
                    params.h = new DeleteFolderListener(position, activity, folder);
                    params.i = "cancel";
                    params.j = new DismissDialogListener();
                    androidx.appcompat.app.b_2 alert = builder.a();
                    alert.show();
                }
                return;
            case R.id.bottom_rename:
                // hasPermission was declared in the delete case; switch cases share one scope, so
                // it is reset here before the check.
                hasPermission = true;
                if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    hasPermission = false;
                }

                if (hasPermission) {
                    final int finalPosition = this.position;
                    final EditText input = new EditText(activity);
                    // folder.path must contain '/', or substring(0, -1) below throws; e.g.
                    // "/storage/emulated/0/Movies" gives parentPath "/storage/emulated/0".
                    String path = folder.path;
                    // The parent path drops the last separator. FolderRenameListener adds it
                    // back between parentPath and the new name.
                    String parentPath = path.substring(0, path.lastIndexOf("/"));
                    String oldName = folder.name;
                    AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity);
                    dialog1.setTitle("Rename file");
                    input.setText(oldName);
                    dialog1.setView(input);
                    // OK gets a null listener here and is rewired after show(), because getButton
                    // returns the button only once the dialog is shown. The replacement listener
                    // does not auto-dismiss, so the dialog stays open while the name is invalid.
                    dialog1.setPositiveButton("Ok", null);
                    dialog1.setNegativeButton("Cancel", null);
                    AlertDialog alertDialog = dialog1.create();
                    alertDialog.show();
                    // Puts the cursor at the end of the prefilled name.
                    input.setSelection(input.getText().length());
                    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    button.setOnClickListener(new FolderRenameListener(activity, input, parentPath, folder, finalPosition, alertDialog));
                }
                return;
        }
    }
}
