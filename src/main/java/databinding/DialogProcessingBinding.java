/*
 * Holds the views of dialog_processing as final fields: the root layout, a cancel image, a SeekBar
 * and percentage text for progress, the ad frame and a text view. The constructor stores each
 * argument under a field name that can differ from its parameter name.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of dialog_processing: placeholder is the adsText view, adContainer the ad frame.
 */
public final class DialogProcessingBinding {
    public final ConstraintLayout root;
    public final TextView placeholder;
    public final ImageView btnCancel;
    public final FrameLayout adContainer;
    public final SeekBar progress;
    public final TextView textViewPercentage;

    public DialogProcessingBinding(ConstraintLayout root, TextView adsText, ImageView btnCancel,
            FrameLayout frameLayout, SeekBar progress, TextView textViewPercentage) {
        this.root = root;
        // The adsText parameter becomes placeholder, and frameLayout becomes adContainer below.
        this.placeholder = adsText;
        this.btnCancel = btnCancel;
        this.adContainer = frameLayout;
        this.progress = progress;
        this.textViewPercentage = textViewPercentage;
    }
}
