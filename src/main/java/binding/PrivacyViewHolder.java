package binding;

import android.view.View;

/** The privacy layout's views that its listeners change. */
public final class PrivacyViewHolder {
    /** Holds the accept button; hidden until the checkbox is ticked. */
    public final View container;

    /**
     * PrivacyScreen builds one in onCreate, before its listeners can run.
     */
    public PrivacyViewHolder(View container) {
        this.container = container;
    }
}
