// Stand-in for androidx.appcompat's AlertDialog (minified names as the code calls them), on the platform AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog, unlike androidx's, which builds on AppCompatDialog and its
 * theming.
 */
public class b_2 extends android.app.AlertDialog {
    protected b_2(Context context) {
        super(context);
    }

    // Builder
    public static class a_2 {
        private final Context context;
        public final AlertController.b_2 a;

        public a_2(Context context) {
            this.context = context;
            this.a = new AlertController.b_2();
        }

        // create
        public b_2 a() {
            b_2 dialog = new b_2(context);
            dialog.setTitle(a.d);
            dialog.setMessage(a.f);
            if (a.g != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            if (a.i != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            return dialog;
        }
    }
}
