package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of dialog_exit: its two buttons, taken once the whole layout is found.
 */
public final class DialogExitBinding {
    public final TextView buttonOk;
    public final TextView no;

    /**
     * root, textViewDetail and textViewHeading are accepted but not kept. Only the two buttons
     * stay reachable.
     */
    public DialogExitBinding(ConstraintLayout root, TextView buttonOk, TextView no, TextView textViewDetail,
            TextView textViewHeading) {
        this.buttonOk = buttonOk;
        this.no = no;
    }
}
