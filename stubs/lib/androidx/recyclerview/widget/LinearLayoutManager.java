// Stand-in for androidx.recyclerview's LinearLayoutManager (minified names as the code calls them): one item per row.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    // the code only asks for orientation 1, vertical
    public LinearLayoutManager(int orientation) {
    }

    // findFirstVisibleItemPosition: -1 while not attached to a RecyclerView
    public int K0() {
        return owner == null ? -1 : owner.firstVisible();
    }
}
