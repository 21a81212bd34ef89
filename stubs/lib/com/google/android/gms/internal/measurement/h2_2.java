// Stand-in for the measurement service (minified gim.h2_2): runs its tasks at once and keeps events and properties in memory; nothing is sent.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h2_2 {
    public final List<Bundle> events = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public Bundle defaultParams = new Bundle();
    public String sessionName, appInstanceId, gmpAppId, screenName, screenClass;

    public void b(Object task) { ((Runnable) task).run(); }

    /** The user properties whose names start with prefix, one Bundle each. */
    public List f(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) g(origin, prefix, false)).entrySet()) {
            Bundle b = new Bundle();
            b.putString("name", e.getKey());
            b.putString("value", String.valueOf(e.getValue()));
            result.add(b);
        }
        return result;
    }

    /** Names starting with "_" are internal and come back only when asked for. */
    public Map g(String origin, String prefix, boolean internal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> e : userProperties.entrySet()) {
            if ((prefix == null || e.getKey().startsWith(prefix)) && (internal || !e.getKey().startsWith("_"))) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    public int c(String name) {
        int count = 0;
        for (Bundle e : events) if (name.equals(e.getString("name"))) count++;
        return count;
    }

    public long d() { return System.currentTimeMillis(); }

    void log(String origin, String name, Bundle params) {
        Bundle event = new Bundle(defaultParams);
        if (params != null) event.putAll(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }
}
