// Stand-in for androidx.appcompat's AppCompatActivity (minified names as the code calls them).
package f;

import android.app.ActionBar;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

public class d_2 extends ComponentActivity {
    private final Delegate delegate = new Delegate();

    // getDelegate
    public Delegate x() {
        return delegate;
    }

    // getSupportActionBar
    public a_2 y() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    public final class Delegate {
        // setSupportActionBar: the toolbar becomes the action bar and carries the options menu
        public void x(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
