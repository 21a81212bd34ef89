// Stand-in for androidx.activity's ActivityResultRegistry (minified member names as the code calls them).
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.HashMap;
import java.util.Map;

public final class ActivityResultRegistry {
    private static final int FIRST_CODE = 0xA000;
    private final Map<String, Integer> codes = new HashMap<>();
    private final Map<Integer, e> launchers = new HashMap<>();

    // register: one request code per key
    public e c(String key, ComponentActivity owner, d.c_2 contract, b_2 callback) {
        Integer code = codes.get(key);
        if (code == null) {
            // Codes count up from 0xA000 in key order; the library draws random ones.
            code = FIRST_CODE + codes.size();
            codes.put(key, code);
        }
        e launcher = new e(owner, code, contract, callback);
        launchers.put(code, launcher);
        return launcher;
    }

    // hands a result of one of this registry's requests to its callback
    public void dispatch(int requestCode, int resultCode, Intent data) {
        e launcher = launchers.get(requestCode);
        if (launcher != null) launcher.callback.a(launcher.contract.c(resultCode, data));
    }
}
