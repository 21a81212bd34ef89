// Stand-in for Material's BaseTransientBottomBar (minified names): the bar's callback type.
package com.google.android.material.snackbar;

public abstract class BaseTransientBottomBar<B> {
    /** Told when the bar shows and when it goes, with the dismiss event (1 action, 2 timeout, 3 manual, 4 consecutive). */
    public abstract static class d_2<B> {
        public void onShown(B bar) {}

        public void onDismissed(B bar, int event) {}
    }
}
