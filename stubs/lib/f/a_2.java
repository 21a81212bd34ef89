// Stand-in for androidx.appcompat's ActionBar (minified names as the code calls them), over the platform ActionBar.
package f;

import android.app.ActionBar;

public final class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    // setDisplayHomeAsUpEnabled
    public void q(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    // setDisplayShowHomeEnabled
    public void m(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    // show
    public void p() {
        bar.show();
    }
}
