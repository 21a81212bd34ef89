/*
 * Displays a read-only properties dialog for one media file. Constructing it calls show() at once,
 * which runs onCreate. onCreate fills the title and text fields from the MediaFileInfo, narrows
 * the window to 92% of the screen width and makes the OK button's click dismiss the dialog.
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

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import model.MediaFileInfo;

public final class MediaFilePropertiesDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final MediaFileInfo fileInfo;

    public MediaFilePropertiesDialog(Activity activity, MediaFileInfo fileInfo) {
        super(activity);
        this.activity = activity;
        this.fileInfo = fileInfo;
        // The fields are assigned before this call because show() triggers onCreate, which reads
        // both activity and fileInfo.
        show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.media_file_properties_dialog);

        // Setup button.
        findViewById(R.id.ok_button).setOnClickListener(this);

        // Setup dialog text fields with media file info.
        TextView tv = (TextView) findViewById(R.id.dialog_title);
        String name = fileInfo.fileName;
        // The title drops everything from the last dot onward: "clip.final.mp4" has its last dot
        // at index 10 and becomes "clip.final". A name with no dot keeps its full text, and
        // ".nomedia" gives an empty title.
        int extensionStart = name.lastIndexOf(".");
        tv.setText(extensionStart >= 0 ? name.substring(0, extensionStart) : name);

        tv = (TextView) findViewById(R.id.file_name);
        // Unlike the title, the file-name row keeps the extension.
        tv.setText(fileInfo.fileName);

        tv = (TextView) findViewById(R.id.file_location);
        tv.setText(fileInfo.location);

        tv = (TextView) findViewById(R.id.file_duration);
        // Duration, size and resolution are shown exactly as stored in MediaFileInfo; no
        // formatting happens here.
        tv.setText(fileInfo.duration);

        tv = (TextView) findViewById(R.id.file_size);
        tv.setText(fileInfo.size);

        tv = (TextView) findViewById(R.id.file_resolution);
        tv.setText(fileInfo.resolution);

        // Set dialog width to 92% of screen width.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Integer math: a width of 1080 px gives 1080 - 8640/100 = 1080 - 86 = 994 px.
        params.width = dm.widthPixels - dm.widthPixels * 8 / 100;
        window.setAttributes(params);

        // Allow user to dismiss the dialog.
        setCancelable(true);
    }

    @Override
    public final void onClick(View view) {
        // The switch has no case-specific action, so every click ends in dismiss whatever the view
        // ID is.
        switch (view.getId()) {
            case R.id.ok_button:
            default:
                break;
        }

        dismiss();
    }
}
