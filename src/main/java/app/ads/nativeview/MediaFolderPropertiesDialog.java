/*
 * Displays a read-only properties dialog for a media folder: its name, parent location, total
 * duration, total size and file count. The constructor calls show() at once. onCreate then fills
 * the fields from FolderInfo and sets the width to 92% of the screen. A click on the OK button
 * dismisses the dialog.
 */
package app.ads.nativeview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.FolderListActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import model.FolderInfo;

import utils.ItemViewHelper;

public final class MediaFolderPropertiesDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final FolderInfo folderInfo;

    public MediaFolderPropertiesDialog(FolderListActivity activity, FolderInfo folderInfo) {
        super(activity);
        this.activity = activity;
        this.folderInfo = folderInfo;
        // Must stay after the field assignments, since show() runs onCreate during this call and
        // onCreate reads both fields.
        show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_folder_properties_dialog);

        // Setup button.
        findViewById(R.id.ok_button).setOnClickListener(this);

        // Setup dialog text fields with folder info.
        TextView tv = (TextView) findViewById(R.id.dialog_title);
        tv.setText(folderInfo.name);

        tv = (TextView) findViewById(R.id.file_location);
        String location = folderInfo.path;
        // The location row shows the path up to, but not including, the last slash:
        // "/storage/emulated/0/Movies" becomes "/storage/emulated/0".
        tv.setText(location.substring(0, location.lastIndexOf("/")));

        tv = (TextView) findViewById(R.id.file_duration);
        // Totals arrive as raw values and ItemViewHelper formats them, unlike the file dialog,
        // which shows its values as stored.
        tv.setText(ItemViewHelper.formatDuration(folderInfo.totalDuration));

        tv = (TextView) findViewById(R.id.file_size);
        tv.setText(ItemViewHelper.formatSize(folderInfo.totalSize));

        tv = (TextView) findViewById(R.id.no_of_files);
        // Concatenating with an empty string turns the count into text, so setText gets a
        // CharSequence and not a number it could read as a resource ID.
        tv.setText("" + folderInfo.fileCount);

        // Set dialog width to 92% of screen width.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The same 92% width: 720 px gives 720 - 57 = 663 px, because 5760 / 100 truncates to 57.
        params.width = dm.widthPixels - dm.widthPixels * 8 / 100;
        window.setAttributes(params);

        // Allow user to dismiss the dialog.
        setCancelable(true);
    }

    @Override
    public final void onClick(View view) {
        // Whatever view is clicked, the dialog closes.
        switch (view.getId()) {
            case R.id.ok_button:
            default:
                break;
        }

        dismiss();
    }
}
