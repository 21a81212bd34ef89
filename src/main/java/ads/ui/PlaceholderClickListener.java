/*
 * Click listener with an empty handler, for views where a click should have no effect.
 */
package ads.ui;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {

    public PlaceholderClickListener() {
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing.
    }
}
