// Stand-in for Google Mobile Ads' LoadAdError (minified m5.j_2).
package m5;

import android.content.Context;
import android.net.ConnectivityManager;

public class j_2 {
    private final String message;

    public j_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Why a request for this unit fails: a blank unit id or no active network; null if none. */
    public static j_2 forRequest(Context context, String unitId) {
        if (unitId == null || unitId.trim().isEmpty()) {
            return new j_2("Invalid request: empty ad unit id");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetwork() == null) {
            return new j_2("Network error");
        }
        return null;
    }
}
