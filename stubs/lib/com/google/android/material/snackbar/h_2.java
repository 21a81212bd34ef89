// Stand-in for Material's SnackbarManager (minified names): one bar current, one next, timeouts on the main looper.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class h_2 {
    static h_2 instance;
    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper());
    public c_2 c;
    public c_2 d;

    public static h_2 b() {
        if (instance == null) instance = new h_2();
        return instance;
    }

    public boolean c(b_2 callback) { return c != null && callback != null && c.a.get() == callback; }

    /** Schedules the record's timeout; an indefinite one gets none. */
    public void d(c_2 record) {
        if (record.b == -2) return;
        b.removeCallbacksAndMessages(record);
        int ms = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.postDelayed(() -> {
            synchronized (a) {
                if (c == record || d == record) a(record, 2);
            }
        }, record, ms);
    }

    /** Dismisses the record's bar; false when the bar is gone. */
    public boolean a(c_2 record, int event) {
        b_2 callback = record.a.get();
        if (callback == null) return false;
        b.removeCallbacksAndMessages(record);
        callback.a(event);
        return true;
    }

    /** A bar that went: the next one, if any, becomes current and shows. */
    void e(b_2 callback) {
        synchronized (a) {
            if (c(callback)) c = null;
            else if (d != null && d.a.get() == callback) d = null;
            if (c == null && d != null) {
                c = d;
                d = null;
                b_2 next = c.a.get();
                if (next != null) next.b();
                else c = null;
            }
        }
    }

    public static class c_2 {
        public final WeakReference<b_2> a;
        public int b;

        public c_2(int duration, b_2 callback) {
            a = new WeakReference<>(callback);
            b = duration;
        }
    }

    public interface b_2 {
        void b();

        void a(int event);
    }
}
