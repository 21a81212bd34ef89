/*
 * Abstract base that keeps the Activity given at construction for subclasses to use.
 */
package app.trimmer;

import android.app.Activity;

public abstract class BaseActivityHolder {
    public final Activity activity;

    public BaseActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
