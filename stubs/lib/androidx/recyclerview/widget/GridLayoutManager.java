// Stand-in for androidx.recyclerview's GridLayoutManager (minified names as the code calls them): spanCount items per row.
package androidx.recyclerview.widget;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(int spanCount) {
        super(1);
        span = spanCount;
    }
}
