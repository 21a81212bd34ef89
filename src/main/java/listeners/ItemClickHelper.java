/*
 * Feeds every intercepted touch on a RecyclerView to a GestureDetector and maps each gesture back
 * to the child view under the touch point. Single taps are reported from onInterceptTouchEvent
 * using the detector's return value. Long presses come from the detector's own callback, with the
 * pressed view and its adapter position. Touches are never claimed, so the list keeps scrolling
 * and handling its own events.
 */
package listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns touches on a RecyclerView's items into taps and long presses on the item under the finger.
 */
public class ItemClickHelper implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final ItemClickListener clickListener;

    public interface ItemClickListener {
        void onLongClick(View view, int position);

        void onClick(int position);
    }

    public ItemClickHelper(Context context, final RecyclerView recyclerView, final ItemClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true on tap-up makes onTouchEvent return true for that event, and
                // onInterceptTouchEvent reads that as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press on empty space between or below rows finds no child and is ignored.
                if (child != null) {
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees every touch; a completed tap on an item reports its position.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (gestureDetector.onTouchEvent(e) && child != null) {
            clickListener.onClick(rv.getChildAdapterPosition(child));
        }
        // False leaves the gesture with the RecyclerView, so the onTouchEvent below is not called
        // for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
}
