package purchase;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * Answers whether ads were bought away, from the default-preferences flag "inApp" (the same flag
 * AdOpenApp reads). Nothing in the app sets it.
 */
public final class PurchaseChecker {
    /**
     * The activity is not kept.
     */
    public PurchaseChecker(Activity activity) {
    }

    public static boolean isPurchased(Activity activity) {
        // A missing flag reads as false, meaning not bought.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("inApp", false);
    }
}
