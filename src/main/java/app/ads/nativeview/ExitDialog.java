/*
 * Shows a confirmation dialog that cannot be cancelled, with a heading, detail text and two
 * buttons. onCreate inflates the layout, checks that all four text views exist, stores them in a
 * binding, styles the window and attaches the listeners. The OK button gets a
 * DispatchClickListener built with code 1 and this dialog, and the "no" button gets a
 * DismissClickListener. Back press and outside touches are disabled, so those two buttons are the
 * only ways out that this class sets up.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.ui.DispatchClickListener;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import databinding.DialogExitBinding;

import kotlin.jvm.internal.Intrinsics;

import views.ViewLookup;

public final class ExitDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    public final Activity activity;
    public DialogExitBinding binding;

    public ExitDialog(Activity context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press and touches outside do nothing, so the user has to pick one of the two
        // buttons.
        setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        // missingId always holds the ID of the lookup in progress, so a missing textViewHeading,
        // for instance, is reported under that name.
        int missingId = R.id.buttonOk;
        TextView buttonOk = (TextView) ViewLookup.findById(view, R.id.buttonOk);
        if (buttonOk != null) {
            missingId = R.id.no;
            TextView no = (TextView) ViewLookup.findById(view, R.id.no);
            if (no != null) {
                missingId = R.id.textViewDetail;
                TextView textViewDetail = (TextView) ViewLookup.findById(view, R.id.textViewDetail);
                if (textViewDetail != null) {
                    missingId = R.id.textViewHeading;
                    TextView textViewHeading = (TextView) ViewLookup.findById(view, R.id.textViewHeading);
                    if (textViewHeading != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new DialogExitBinding(root, buttonOk, no, textViewDetail, textViewHeading);
                        if (root != null) {
                            setContentView(root);
                        }
                        Window window = getWindow();
                        if (window != null) {
                            // Transparent background so that only the layout's own drawing is
                            // visible.
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        Window window2 = getWindow();
                        if (window2 != null) {
                            window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        // The binding was assigned just above, so these checks pass; each button
                        // gets its listener only if its binding field is non-null.
                        if (this.binding != null) {
                            TextView textView = this.binding.buttonOk;
                            if (textView != null) {
                                // DispatchClickListener receives action code 1 and this dialog;
                                // what code 1 does is decided inside that listener.
                                textView.setOnClickListener(new DispatchClickListener(1, this));
                            }
                        }
                        if (this.binding != null) {
                            TextView textView2 = this.binding.no;
                            if (textView2 != null) {
                                // The negative button only closes this dialog.
                                textView2.setOnClickListener(new DismissClickListener(this));
                            }
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries the resource name of
        // the failed lookup.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
