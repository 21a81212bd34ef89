/*
 * Builds and shows a Snackbar without the usual factory: it walks up from an anchor view to a host
 * parent, inflates a content layout chosen by two theme attributes, and sets the message,
 * duration, optional action button and optional callback. It then registers the bar with the
 * shared manager while holding that manager's lock. That registration either refreshes the entry
 * already held as current or queues the bar as the next entry and promotes it at once when
 * allowed.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import h8.h_2;

import java.util.ArrayList;

public class SnackbarUtils {
    public static void show(View anchorView, String text, int duration, String actionText, final View.OnClickListener action,
                     BaseTransientBottomBar.d_2<Snackbar> callback) {
        // A null anchor, or one with no CoordinatorLayout or FrameLayout at or above it, leads to
        // the exception below.
        ViewGroup targetParent = findSuitableParent(anchorView);
        if (targetParent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = targetParent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Index 0 and 1 follow the order of the Snackbar.D attribute array, and -1 marks an
        // attribute the theme does not set.
        TypedArray a = context.obtainStyledAttributes(Snackbar.D);
        int backgroundColorResId = a.getResourceId(0, -1);
        int actionTextColorResId = a.getResourceId(1, -1);
        // The ids are already copied into ints, so the TypedArray can be recycled straight away.
        a.recycle();

        // The Material layout is used only when both style attributes are set
        boolean hasStyleAttrs = backgroundColorResId != -1 && actionTextColorResId != -1;
        // The view is inflated against the parent but not attached, and it is passed twice to the
        // Snackbar constructor.
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(
                hasStyleAttrs ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include,
                targetParent, false);
        final Snackbar snackbar = new Snackbar(context, targetParent, content, content);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(text);

        // snackbar.g() below supplies the duration that is handed to the manager.
        snackbar.k = duration;

        // If either actionText or action is null, the button is left as inflated. An empty
        // actionText hides the button, clears its listener and sets C to false. Any other text
        // shows the button and routes clicks through an h_2 that wraps the snackbar and the
        // action.
        if (actionText != null && action != null) {
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.C = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionText);
                actionView.setOnClickListener(new h_2(snackbar, action));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.C = false;
            }
        }

        if (callback != null) {
            // The callback list is created the first time a callback is registered.
            if (snackbar.s == null) {
                snackbar.s = new ArrayList<>();
            }
            snackbar.s.add(callback);
        }

        // Hand the snackbar to the shared snackbar manager to be shown
        com.google.android.material.snackbar.h_2 manager = com.google.android.material.snackbar.h_2.b();
        int snackbarDuration = snackbar.g();
        BaseTransientBottomBar$c managerCallback = snackbar.u;
        // All reads and writes of manager.c and manager.d below happen under this lock.
        synchronized (manager.a) {
            // When manager.c(managerCallback) is true, the current entry takes the new duration,
            // its queued handler messages are removed and manager.d is run on it again.
            if (manager.c(managerCallback)) {
                com.google.android.material.snackbar.h_2.c_2 current = manager.c;
                current.b = snackbarDuration;
                manager.b.removeCallbacksAndMessages(current);
                manager.d(manager.c);
            } else {
                com.google.android.material.snackbar.h_2.c_2 next = manager.d;
                // The next slot is reused with the new duration if it already wraps this callback;
                // otherwise a new entry replaces it.
                if (next != null && managerCallback != null && next.a.get() == managerCallback) {
                    manager.d.b = snackbarDuration;
                } else {
                    manager.d = new com.google.android.material.snackbar.h_2.c_2(snackbarDuration, managerCallback);
                }
                com.google.android.material.snackbar.h_2.c_2 current = manager.c;
                // With no current entry, or when manager.a(current, 4) returns false, the pending
                // entry becomes current, the next slot is cleared and the entry's callback b() is
                // called. If the callback reference yields null, current is reset to null.
                if (current == null || !manager.a(current, 4)) {
                    manager.c = null;
                    com.google.android.material.snackbar.h_2.c_2 pending = manager.d;
                    if (pending != null) {
                        manager.c = pending;
                        manager.d = null;
                        com.google.android.material.snackbar.h_2.b_2 shownCallback = pending.a.get();
                        if (shownCallback != null) {
                            shownCallback.b();
                        } else {
                            manager.c = null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks from the anchor up through View parents. It returns the first CoordinatorLayout or the
     * first FrameLayout whose id is android.R.id.content; failing that, it returns the outermost
     * other FrameLayout or null. For example, an anchor inside FrameLayout F1, inside a
     * LinearLayout, inside FrameLayout F2 yields F2, because each FrameLayout overwrites fallback.
     */
    private static ViewGroup findSuitableParent(View anchorView) {
        ViewGroup fallback = null;
        View targetedAnchorView = anchorView;
        do {
            if (targetedAnchorView instanceof CoordinatorLayout) {
                return (ViewGroup) targetedAnchorView;
            } else if (targetedAnchorView instanceof FrameLayout) {
                if (targetedAnchorView.getId() == android.R.id.content) {
                    return (ViewGroup) targetedAnchorView;
                } else {
                    fallback = (ViewGroup) targetedAnchorView;
                }
            }
            if (targetedAnchorView != null) {
                ViewParent anchorViewParent = targetedAnchorView.getParent();
                // The walk stops once the parent is not a View, which happens at the top of the
                // hierarchy.
                targetedAnchorView =
                        anchorViewParent instanceof View ? (View) anchorViewParent : null;
            } else {
                targetedAnchorView = null;
            }
        } while (targetedAnchorView != null);

        return fallback;
    }
}
