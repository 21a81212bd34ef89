// Stand-in for Material's Snackbar action listener (minified name): runs the action, then dismisses the bar.
package h8;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class h_2 implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener action;

    public h_2(Snackbar snackbar, View.OnClickListener action) {
        this.snackbar = snackbar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
        snackbar.f(1);
    }
}
