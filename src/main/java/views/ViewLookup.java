package views;

import android.view.View;

/**
 * Finds a view inside an inflated layout.
 */
public final class ViewLookup {
    public static View findById(View root, int id) {
        // Searches root and its descendants. Returns null when no view has that id.
        return root.findViewById(id);
    }
}
