/*
 * Holds shared click and toast state in static fields, plus two helpers that use that state.
 */
package ads.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickUtils {
    /**
     * Keeps the last toast built here so the next showToast call can cancel it before making a new
     * one.
     */
    public static Toast toast;
    /**
     * Shared by every throttled listener, so one accepted click on any throttled view starts a 500
     * ms window for all of them.
     */
    public static long lastClickTime;

    public ClickUtils() {
    }

    public static final void setThrottledClickListener(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(new ThrottledClickListener(0, action));
    }

    public static final void showToast(Activity activity, String message) {
        Log.d("toastView", message);
        try {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                Toast previousToast = toast;
                if (previousToast != null) {
                    previousToast.cancel();
                }

                toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                // The activity state is checked again after the toast is built. Any exception is
                // printed and not thrown.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    Toast currentToast = toast;
                    if (currentToast != null) {
                        currentToast.show();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
