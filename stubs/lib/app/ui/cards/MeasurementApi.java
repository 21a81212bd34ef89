// Stand-in for the measurement SDK's API interface (renamed methods as the code writes them).
package app.ui.cards;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    void endSession(String name);
    List getUserProperties(String origin, String prefix);
    Map getUserPropertyMap(String origin, String prefix, boolean internal);
    void setSessionName(String name);
    void logUserEvent(String origin, String name, Bundle params);
    int getEventCount(String name);
    String appContext();
    String getAppContext();
    String setScreenName();
    String getScreenClass();
    long getTimestamp();
    void logDefaultEvent(Bundle params);
    void getContext(String origin, String name, Bundle params);
}
