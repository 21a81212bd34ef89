/*
 * One click listener class serving two buttons, chosen by kind. Kind 0 switches the
 * VideoViewActivity to landscape and swaps its landscape and portrait buttons. Every other kind
 * ends the ExitDialog's activity with finishAffinity.
 */
package ads.ui;

import android.content.pm.ActivityInfo;
import android.view.View;

import app.ads.nativeview.ExitDialog;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.VideoViewActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // target is cast according to kind, so it must be a VideoViewActivity for 0 and an
            // ExitDialog otherwise, or a ClassCastException is thrown.
            case 0:
                VideoViewActivity activity = (VideoViewActivity) target;
                activity.landscapeButton.setVisibility(View.GONE);
                activity.portraitButton.setVisibility(View.VISIBLE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            default:
                ExitDialog dialog = (ExitDialog) target;
                dialog.activity.finishAffinity();
                break;
        }
    }

}
