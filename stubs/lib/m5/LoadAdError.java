// Stand-in for Google Mobile Ads' LoadAdError (package m5 as the code writes it).
package m5;

import android.content.Context;
import android.net.ConnectivityManager;

public class LoadAdError {
    private final String message;

    /**
     * Material's real LoadAdError also carries an error code and domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /** Why a request for this unit fails: a blank unit id or no active network; null if none. */
    public static LoadAdError forRequest(Context context, String unitId) {
        if (unitId == null || unitId.trim().isEmpty()) {
            return new LoadAdError("Invalid request: empty ad unit id");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetwork() == null) {
            return new LoadAdError("Network error");
        }
        return null;
    }
}
