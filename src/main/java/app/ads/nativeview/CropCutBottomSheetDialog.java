package app.ads.nativeview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ui.ClickUtils;
import ads.ui.PickVideoChooserListener;
import ads.ui.PickVideoIntentListener;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import databinding.DialogMainBottomSheetBinding;

import va.l_2;

import views.ViewLookup;

/**
 * Bottom sheet with crop and cut choices; each choice runs its callback and leaves closing the
 * sheet to the caller.
 */
public final class CropCutBottomSheetDialog extends com.google.android.material.bottomsheet.b_2 {
    public final va.a_2<na.g_2> onCropVideo;
    public final va.a_2<na.g_2> onCutVideo;
    public DialogMainBottomSheetBinding binding;


    /**
     * The crop and cut callbacks are stored as given and are run on each click, not copied.
     */
    public CropCutBottomSheetDialog(Activity context, PickVideoIntentListener pickVideoIntentListener, PickVideoChooserListener pickVideoChooserListener) {
        super(context);
        wa.e.e(context, "context");
        this.onCropVideo = pickVideoIntentListener;
        this.onCutVideo = pickVideoChooserListener;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setCancelable(true);
        // Views are checked one by one; missingId names the first one absent so the exception
        // below can report it.
        View view = getLayoutInflater().inflate(R.layout.dialog_main_bottom_sheet, null, false);
        int missingId = R.id.close;
        ImageView close = (ImageView) ViewLookup.findById(view, R.id.close);
        if (close != null) {
            missingId = R.id.cropVideoView;
            ImageView cropVideoView = (ImageView) ViewLookup.findById(view, R.id.cropVideoView);
            if (cropVideoView != null) {
                missingId = R.id.cutVideoView;
                ImageView cutVideoView = (ImageView) ViewLookup.findById(view, R.id.cutVideoView);
                if (cutVideoView != null) {
                    missingId = R.id.textViewCropVideo;
                    TextView textViewCropVideo = (TextView) ViewLookup.findById(view, R.id.textViewCropVideo);
                    if (textViewCropVideo != null) {
                        missingId = R.id.textViewCutVideo;
                        TextView textViewCutVideo = (TextView) ViewLookup.findById(view, R.id.textViewCutVideo);
                        if (textViewCutVideo != null) {
                            missingId = R.id.textViewDetail;
                            // textViewDetail is required to be present but is not kept in the
                            // binding.
                            if ((TextView) ViewLookup.findById(view, R.id.textViewDetail) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new DialogMainBottomSheetBinding(root, close, cropVideoView,
                                        cutVideoView, textViewCropVideo, textViewCutVideo);
                                if (root != null) {
                                    // Content is set only after every view is verified, so the
                                    // sheet is never shown with a half-bound layout.
                                    setContentView(root);
                                }
                                Window window = getWindow();
                                if (window != null) {
                                    // Transparent background lets the layout's shape show rather
                                    // than the default sheet frame.
                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                }
                                Window window2 = getWindow();
                                if (window2 != null) {
                                    // Full width, height wrapping the content.
                                    window2.setLayout(-1, -2);
                                }
                                DialogMainBottomSheetBinding binding2 = this.binding;
                                if (binding2 != null) {
                                    ImageView imageView = binding2.cropVideoView;
                                    wa.e.d(imageView, "cropVideoView");
                                    // Image and label for crop share the same action, so a tap on
                                    // either runs onCropVideo.
                                    final class CropVideoClick extends wa.f_2 implements l_2 {
                                        @Override
                                        public final Object b(Object obj) {
                                            wa.e.e((View) obj, "it");
                                            // The sheet is not dismissed here; the callback must
                                            // close it if needed.
                                            CropCutBottomSheetDialog.this.onCropVideo.c();
                                            return na.g_2.a;
                                        }

                                        public CropVideoClick() {
                                            super(1);
                                        }
                                    }
                                    // The throttled listener is used for every action so quick
                                    // repeat taps do not start the same action twice.
                                    ClickUtils.setThrottledClickListener(imageView, new CropVideoClick());
                                    TextView textView = binding2.textViewCropVideo;
                                    wa.e.d(textView, "textViewCropVideo");
                                    final class CropTextClick extends wa.f_2 implements l_2 {
                                        @Override
                                        public final Object b(Object obj) {
                                            wa.e.e((View) obj, "it");
                                            CropCutBottomSheetDialog.this.onCropVideo.c();
                                            return na.g_2.a;
                                        }

                                        public CropTextClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(textView, new CropTextClick());
                                    ImageView imageView2 = binding2.cutVideoView;
                                    wa.e.d(imageView2, "cutVideoView");
                                    // Image and label for cut both run onCutVideo, mirroring the
                                    // crop pair above.
                                    final class CutVideoClick extends wa.f_2 implements l_2 {
                                        @Override
                                        public final Object b(Object obj) {
                                            wa.e.e((View) obj, "it");
                                            CropCutBottomSheetDialog.this.onCutVideo.c();
                                            return na.g_2.a;
                                        }

                                        public CutVideoClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(imageView2, new CutVideoClick());
                                    TextView textView2 = binding2.textViewCutVideo;
                                    wa.e.d(textView2, "textViewCutVideo");
                                    final class CutTextClick extends wa.f_2 implements l_2 {
                                        @Override
                                        public final Object b(Object obj) {
                                            wa.e.e((View) obj, "it");
                                            CropCutBottomSheetDialog.this.onCutVideo.c();
                                            return na.g_2.a;
                                        }

                                        public CutTextClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(textView2, new CutTextClick());
                                    ImageView imageView3 = binding2.close;
                                    wa.e.d(imageView3, "close");
                                    final class CloseClick extends wa.f_2 implements l_2 {
                                        @Override
                                        public final Object b(Object obj) {
                                            wa.e.e((View) obj, "it");
                                            // Only the close icon dismisses the sheet;
                                            // setCancelable(true) also allows back and outside
                                            // taps.
                                            CropCutBottomSheetDialog.this.dismiss();
                                            return na.g_2.a;
                                        }

                                        public CloseClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(imageView3, new CloseClick());
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Thrown when the layout lacks a required view; the message names that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
