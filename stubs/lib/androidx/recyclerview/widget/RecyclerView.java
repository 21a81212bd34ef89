// Stand-in for androidx.recyclerview's RecyclerView (minified names as the code calls them): every item laid out in rows, scrolled vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    // the item-touch listeners; each sees the touches before the items do
    public final ArrayList<OnItemTouchListener> F = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter<?> adapter;
    private LayoutManager layout;
    private OnItemTouchListener active;
    private int[] rowTops = new int[0];
    private int contentHeight, pending = -1;
    private float lastY;
    private boolean dragging;
    private final int slop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        // notifyDataSetChanged
        public final void c() {
            if (owner != null) owner.rebuild();
        }
    }

    public abstract static class LayoutManager {
        RecyclerView owner;
        int span = 1;

        // scrollToPosition
        public void n0(int position) {
            if (owner != null) owner.scrollToPosition(position);
        }
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.owner = null;
        this.adapter = adapter;
        if (adapter != null) adapter.owner = this;
        scrollTo(0, 0);
        rebuild();
    }

    public void setLayoutManager(LayoutManager manager) {
        if (layout != null) layout.owner = null;
        layout = manager;
        if (manager != null) manager.owner = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        Adapter a = adapter;
        // Unlike the library, every item gets its own holder and view at once, none recycled, and
        // each is created with view type 0, whatever the adapter's getItemViewType would say.
        for (int i = 0; i < a.getItemCount(); i++) {
            ViewHolder holder = a.onCreateViewHolder(this, 0);
            holder.position = i;
            a.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
        requestLayout();
    }

    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) return child;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) if (holder.itemView == child) return holder.position;
        return -1;
    }

    void scrollToPosition(int position) {
        pending = position;
        requestLayout();
    }

    // first item whose row is visible, -1 when there is none
    int firstVisible() {
        for (ViewHolder holder : holders) {
            if (holder.itemView.getBottom() > getScrollY()) return holder.position;
        }
        return -1;
    }

    private int span() {
        return layout == null ? 1 : layout.span;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / span());
        int rows = (getChildCount() + span() - 1) / span();
        rowTops = new int[rows + 1];
        int top = 0;
        for (int row = 0; row < rows; row++) {
            rowTops[row] = top;
            int rowHeight = 0;
            for (int i = row * span(); i < Math.min(getChildCount(), (row + 1) * span()); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = Math.max(0, cell - lp.leftMargin - lp.rightMargin);
                int h = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                // Each child is forced to its cell width minus margins, even when its layout width
                // is wrap_content, unlike the library.
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), h);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            top += rowHeight;
        }
        rowTops[rows] = top;
        contentHeight = top + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / span();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int x = getPaddingLeft() + (i % span()) * cell + lp.leftMargin;
            int y = getPaddingTop() + rowTops[i / span()] + lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
        int scroll = getScrollY();
        // The target row is put at the top, clamped to the content end, even when already visible,
        // while the library's LinearLayoutManager scrolls only as far as needed to show it.
        if (pending >= 0 && pending < getChildCount()) scroll = rowTops[pending / span()];
        pending = -1;
        scrollTo(0, clamp(scroll));
    }

    private int clamp(int scroll) {
        return Math.max(0, Math.min(scroll, contentHeight - getHeight()));
    }

    // gives the touch to the listener that has taken it, or offers it to each listener
    private boolean offer(MotionEvent e) {
        if (active != null) {
            active.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) active = null;
            return true;
        }
        for (OnItemTouchListener listener : F) {
            if (listener.onInterceptTouchEvent(this, e)) {
                active = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            active = null;
            dragging = false;
            lastY = e.getY();
        }
        if (offer(e)) return true;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - lastY) > slop) {
            dragging = true;
            lastY = e.getY();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // the down was already offered to the listeners in onInterceptTouchEvent
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && offer(e)) return true;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Scrolling follows the finger only: there is no fling, overscroll glow or nested
            // scrolling as in the library.
            scrollTo(0, clamp(getScrollY() + (int) (lastY - e.getY())));
            lastY = e.getY();
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
