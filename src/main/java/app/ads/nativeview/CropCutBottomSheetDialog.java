/*
 * Shows a dialog that offers two video actions, crop and cut, plus a close button. The constructor
 * stores two caller-supplied callbacks. onCreate inflates the layout, checks that each required
 * child view exists, builds the binding and styles the window. It then wires the crop icon and
 * label to onCropVideo, the cut icon and label to onCutVideo, and the close icon to dismiss. The
 * dialog keeps no other state, so every action other than closing is left to the two callbacks.
 */
package app.ads.nativeview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ui.ClickUtils;
import ads.ui.PickVideoChooserListener;
import ads.ui.PickVideoIntentListener;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import databinding.DialogMainBottomSheetBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewLookup;

public final class CropCutBottomSheetDialog extends com.google.android.material.bottomsheet.b_2 {
    /**
     * Run when either the crop icon or the crop label is clicked; one instance serves both views.
     */
    public final Function0<Unit> onCropVideo;
    /**
     * Run when either the cut icon or the cut label is clicked.
     */
    public final Function0<Unit> onCutVideo;
    /**
     * Within this class it is assigned only in onCreate, after every required view has been found,
     * so it is null before onCreate runs.
     */
    public DialogMainBottomSheetBinding binding;


    /**
     * The listeners are stored as plain Function0 callbacks: the intent listener becomes the crop
     * action and the chooser listener the cut action, so swapping the two arguments swaps what the
     * buttons do.
     */
    public CropCutBottomSheetDialog(Activity context, PickVideoIntentListener pickVideoIntentListener, PickVideoChooserListener pickVideoChooserListener) {
        super(context);
        // Fails fast on a null context; super has already received the value by this point.
        Intrinsics.checkNotNullParameter(context, "context");
        this.onCropVideo = pickVideoIntentListener;
        this.onCutVideo = pickVideoChooserListener;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and touches outside may dismiss this sheet, unlike the exit and processing
        // dialogs, which turn this off.
        setCancelable(true);
        // Inflated with no parent, so the root's XML layout params are not applied; the window
        // layout set below decides the size.
        View view = getLayoutInflater().inflate(R.layout.dialog_main_bottom_sheet, null, false);
        // missingId is moved forward just before each lookup, so when a lookup returns null the
        // throw at the end names exactly that view; for example, a layout without cutVideoView
        // fails with cutVideoView's resource name.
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
                            // textViewDetail must exist, but only its presence is checked; it is
                            // not kept in the binding.
                            if (ViewLookup.findById(view, R.id.textViewDetail) != null) {
                                // The cast requires the inflated root to be a ConstraintLayout;
                                // any other root type raises ClassCastException here.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new DialogMainBottomSheetBinding(root, close, cropVideoView,
                                        cutVideoView, textViewCropVideo, textViewCutVideo);
                                if (root != null) {
                                    setContentView(root);
                                }
                                Window window = getWindow();
                                if (window != null) {
                                    // A transparent window background lets only the layout's own
                                    // drawing show, in place of the default dialog frame.
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                Window window2 = getWindow();
                                if (window2 != null) {
                                    // Full width, with the height sized to the content.
                                    window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                DialogMainBottomSheetBinding binding2 = this.binding;
                                if (binding2 != null) {
                                    ImageView imageView = binding2.cropVideoView;
                                    Intrinsics.checkNotNullExpressionValue(imageView, "cropVideoView");
                                    // Each click lambda checks that its View argument is non-null
                                    // and then forwards to a stored callback; none of them
                                    // dismisses the dialog, so closing after crop or cut is left
                                    // to the callback.
                                    final class CropVideoClick extends Lambda<Unit> implements Function1<Object, Unit> {
                                        @Override
                                        public final Unit invoke(Object obj) {
                                            Intrinsics.checkNotNullParameter((View) obj, "it");
                                            CropCutBottomSheetDialog.this.onCropVideo.invoke();
                                            return Unit.INSTANCE;
                                        }

                                        public CropVideoClick() {
                                            super(1);
                                        }
                                    }
                                    // Registered through ClickUtils rather than
                                    // setOnClickListener; the icon and its label get separate
                                    // listener instances that call the same callback.
                                    ClickUtils.setThrottledClickListener(imageView, new CropVideoClick());
                                    TextView textView = binding2.textViewCropVideo;
                                    Intrinsics.checkNotNullExpressionValue(textView, "textViewCropVideo");
                                    final class CropTextClick extends Lambda<Unit> implements Function1<Object, Unit> {
                                        @Override
                                        public final Unit invoke(Object obj) {
                                            Intrinsics.checkNotNullParameter((View) obj, "it");
                                            CropCutBottomSheetDialog.this.onCropVideo.invoke();
                                            return Unit.INSTANCE;
                                        }

                                        public CropTextClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(textView, new CropTextClick());
                                    ImageView imageView2 = binding2.cutVideoView;
                                    Intrinsics.checkNotNullExpressionValue(imageView2, "cutVideoView");
                                    final class CutVideoClick extends Lambda<Unit> implements Function1<Object, Unit> {
                                        @Override
                                        public final Unit invoke(Object obj) {
                                            Intrinsics.checkNotNullParameter((View) obj, "it");
                                            CropCutBottomSheetDialog.this.onCutVideo.invoke();
                                            return Unit.INSTANCE;
                                        }

                                        public CutVideoClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(imageView2, new CutVideoClick());
                                    TextView textView2 = binding2.textViewCutVideo;
                                    Intrinsics.checkNotNullExpressionValue(textView2, "textViewCutVideo");
                                    final class CutTextClick extends Lambda<Unit> implements Function1<Object, Unit> {
                                        @Override
                                        public final Unit invoke(Object obj) {
                                            Intrinsics.checkNotNullParameter((View) obj, "it");
                                            CropCutBottomSheetDialog.this.onCutVideo.invoke();
                                            return Unit.INSTANCE;
                                        }

                                        public CutTextClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(textView2, new CutTextClick());
                                    ImageView imageView3 = binding2.close;
                                    Intrinsics.checkNotNullExpressionValue(imageView3, "close");
                                    final class CloseClick extends Lambda<Unit> implements Function1<Object, Unit> {
                                        @Override
                                        public final Unit invoke(Object obj) {
                                            Intrinsics.checkNotNullParameter((View) obj, "it");
                                            // Only the close icon dismisses the dialog from inside
                                            // this class.
                                            CropCutBottomSheetDialog.this.dismiss();
                                            return Unit.INSTANCE;
                                        }

                                        public CloseClick() {
                                            super(1);
                                        }
                                    }
                                    ClickUtils.setThrottledClickListener(imageView3, new CloseClick());
                                }
                                // Normal exit; the code falls through to the lines below only when
                                // a lookup found nothing.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the message is readable; the
        // NullPointerException then propagates out of onCreate.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
