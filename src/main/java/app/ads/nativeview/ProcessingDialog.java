/*
 * Shows a full-screen progress dialog that cannot be cancelled and also hosts a native ad. The
 * constructor stores the activity and a cancel callback. onCreate inflates the layout, requires
 * eight child views and keeps six of them in a public binding. It then fills the window, starts a
 * native ad load through NativeAds with a NativeAdBinder tied to this dialog, and sends clicks on
 * the cancel icon to onCancel. Updating the progress bar and percentage text is not done here;
 * that is left to code that holds the binding.
 */
package app.ads.nativeview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import advert.Ads;
import advert.NativeAds;

import ads.ui.ClickUtils;

import databinding.DialogProcessingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import views.ViewLookup;

public final class ProcessingDialog extends Dialog {
    /**
     * Null until onCreate completes; it then holds the ad text, cancel icon, ad frame, progress
     * SeekBar and percentage text.
     */
    public DialogProcessingBinding binding;
    public final Activity activity;
    /**
     * Invoked on each cancel-icon click and the only reaction to that click here, so dismissing
     * the dialog or stopping work is up to the callback.
     */
    public final Function0<Unit> onCancel;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and outside touches are ignored, so the cancel icon is the only exit wired up
        // in this class.
        setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_processing, null, false);
        // missingId follows each lookup, so the final throw names the first view that was absent;
        // for example, a layout without progress reports progress's resource name.
        int missingId = R.id.adsText;
        TextView adsText = (TextView) ViewLookup.findById(view, R.id.adsText);
        if (adsText != null) {
            missingId = R.id.btnCancel;
            ImageView btnCancel = (ImageView) ViewLookup.findById(view, R.id.btnCancel);
            if (btnCancel != null) {
                missingId = R.id.frameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewLookup.findById(view, R.id.frameLayout);
                if (frameLayout != null) {
                    missingId = R.id.loading1;
                    // loading1, textCreatingFile and textPleaseWait are only checked for presence;
                    // they are not stored in the binding.
                    if (ViewLookup.findById(view, R.id.loading1) != null) {
                        missingId = R.id.progress;
                        SeekBar progress = (SeekBar) ViewLookup.findById(view, R.id.progress);
                        if (progress != null) {
                            missingId = R.id.textCreatingFile;
                            if (ViewLookup.findById(view, R.id.textCreatingFile) != null) {
                                missingId = R.id.textPleaseWait;
                                if (ViewLookup.findById(view, R.id.textPleaseWait) != null) {
                                    missingId = R.id.textViewPercentage;
                                    TextView textViewPercentage = (TextView) ViewLookup.findById(view,
                                            R.id.textViewPercentage);
                                    if (textViewPercentage != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        this.binding = new DialogProcessingBinding(root, adsText, btnCancel,
                                                frameLayout, progress, textViewPercentage);
                                        if (root != null) {
                                            setContentView(root);
                                        }
                                        Window window = getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                        Window window2 = getWindow();
                                        if (window2 != null) {
                                            // Both dimensions match the parent, so the dialog
                                            // covers the whole window instead of wrapping its
                                            // content as the other dialogs do.
                                            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT);
                                        }
                                        // Ads.getInstance and getNativeAds are called before the
                                        // static backAdsEnabled flag is read; their return values
                                        // are not used here.
                                        Ads.getInstance(activity);
                                        Ads.getNativeAds();
                                        boolean backAdsEnabled = Ads.backAdsEnabled;
                                        // The native ad unit ID comes from a string resource.
                                        String adUnitId = this.activity.getString(R.string.ad_native_processing_dialog);
                                        Intrinsics.checkNotNullExpressionValue(adUnitId, "activity.getString(R.str\u2026native_processing_dialog)");
                                        // The ad load starts every time onCreate runs, and
                                        // NativeAdBinder is handed this dialog.
                                        NativeAds.loadNativeAdSecond(this.activity, backAdsEnabled, adUnitId,
                                                new NativeAdBinder(this));
                                        DialogProcessingBinding binding2 = this.binding;
                                        if (binding2 != null) {
                                            ImageView imageView = binding2.btnCancel;
                                            Intrinsics.checkNotNullExpressionValue(imageView, "btnCancel");
                                            final class CancelClick extends Lambda<Unit> implements Function1<Object, Unit> {
                                                @Override
                                                public final Unit invoke(Object obj) {
                                                    Intrinsics.checkNotNullParameter((View) obj, "it");
                                                    ProcessingDialog.this.onCancel.invoke();
                                                    return Unit.INSTANCE;
                                                }

                                                public CancelClick() {
                                                    super(1);
                                                }
                                            }
                                            // Registered through ClickUtils; the lambda does
                                            // nothing with the view beyond its null check.
                                            ClickUtils.setThrottledClickListener(imageView, new CancelClick());
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the exception leaves onCreate, so the ad
        // load and click wiring above are never run.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The null check reports the parameter as "activity"; onCancel is stored without a check and
     * is called only on a cancel-icon click.
     */
    public ProcessingDialog(Activity context, Function0<Unit> onCancel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "activity");
        this.activity = context;
        this.onCancel = onCancel;
    }
}
