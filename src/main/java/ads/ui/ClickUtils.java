package ads.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers shared across the UI. Both fields are process-wide, so the toast and the click
 * throttle are shared by all activities.
 */
public final class ClickUtils {
    public static Toast toast;
    public static long lastClickTime;

    public ClickUtils() {
    }

    public static final void setThrottledClickListener(View $this$setThrottledClickListener, Function1<? super View, Unit> action) {
        $this$setThrottledClickListener.setOnClickListener(new ThrottledClickListener(0, action));
    }

    public static final void showToast(Activity $this$showToast, String message) {
        Log.d("toastView", message);
        try {
            if (!$this$showToast.isDestroyed() && !$this$showToast.isFinishing()) {
                // Cancels the previous toast first so that fast repeated messages replace each
                // other instead of queuing up.
                Toast previousToast = toast;
                if (previousToast != null) {
                    previousToast.cancel();
                }

                toast = Toast.makeText($this$showToast, message, Toast.LENGTH_SHORT);
                // The state is checked again before show, because a destroyed or finishing
                // activity must not show the toast.
                if (!$this$showToast.isDestroyed() && !$this$showToast.isFinishing()) {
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
