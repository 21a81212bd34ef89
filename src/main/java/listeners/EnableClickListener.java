/*
 * Re-enables the equalizer dialog's controls when its button is clicked. It uses the dialog's own
 * preset spinner and labels, and the sliders, bass bar and equalizer kept statically on
 * EqualizerDialog. Band and bass labels are recoloured with the equalizer_label colour.
 */
package listeners;

import android.view.View;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.ExtrasSetting.EqualizerDialog;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

/**
 * Enable button of the equalizer: turns on the presets, the band sliders and the bass dial, and the
 * equalizer itself.
 */
public final class EnableClickListener implements View.OnClickListener {
    public final EqualizerDialog dialog;

    public EnableClickListener(EqualizerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int color = dialog.getContext().getResources().getColor(R.color.equalizer_label);
        dialog.presetSpinner.setEnabled(true);
        // At most five bands are turned on: the loop stops at bandCount or 5, whichever is
        // smaller.
        for (int i = 0; i < EqualizerDialog.bandCount && i < 5; i++) {
            EqualizerDialog.bandSliders[i].setEnabled(true);
            dialog.bandLabels[i].setTextColor(color);
        }
        EqualizerDialog.bassBoostBar.setEnabled(true);
        dialog.bassLabel.setTextColor(color);
        // The equalizer may not exist yet; the sliders and labels are re-enabled either way.
        if (EqualizerDialog.equalizer != null) {
            EqualizerDialog.equalizer.setEnabled(true);
        }
    }
}
