/*
 * Holds the views of dialog_main_bottom_sheet: its root layout, a close button, and an image and a
 * label each for the crop-video and cut-video entries. Each view is stored exactly as passed to
 * the constructor, so callers attach their listeners through these fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of dialog_main_bottom_sheet.
 */
public final class DialogMainBottomSheetBinding {
    public final ConstraintLayout root;
    public final ImageView close;
    public final ImageView cropVideoView;
    public final ImageView cutVideoView;
    public final TextView textViewCropVideo;
    public final TextView textViewCutVideo;

    public DialogMainBottomSheetBinding(ConstraintLayout root, ImageView close, ImageView cropVideoView,
            ImageView cutVideoView, TextView textViewCropVideo, TextView textViewCutVideo) {
        this.root = root;
        this.close = close;
        this.cropVideoView = cropVideoView;
        this.cutVideoView = cutVideoView;
        this.textViewCropVideo = textViewCropVideo;
        this.textViewCutVideo = textViewCutVideo;
    }
}
