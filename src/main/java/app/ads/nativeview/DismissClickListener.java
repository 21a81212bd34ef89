/*
 * Click listener that dismisses the ExitDialog it was built with; ExitDialog attaches it to its
 * "no" button.
 */
package app.ads.nativeview;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ExitDialog dialog;

    public DismissClickListener(ExitDialog exitDialog) {
        this.dialog = exitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
