// Stand-in for androidx.core's View.allViews sequence body (minified n0.v0_2): the view, then its descendants depth first.
package n0;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;

public final class v0_2 implements BiFunction<Object, Object, Iterator<View>> {
    public final View view;

    public v0_2(View view, Object continuation) { this.view = view; }

    /** Started by g0_2.c with the iterator as receiver and completion. */
    @Override
    public Iterator<View> apply(Object receiver, Object completion) {
        // Built eagerly, unlike the lazy androidx sequence.
        List<View> views = new ArrayList<>();
        collect(view, views);
        return views.iterator();
    }

    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
