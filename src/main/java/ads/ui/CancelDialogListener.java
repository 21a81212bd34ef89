/*
 * Dialog button listener that only dismisses the dialog it was clicked in, whichever button fired
 * it.
 */
package ads.ui;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
