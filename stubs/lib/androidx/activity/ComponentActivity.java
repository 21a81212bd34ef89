// Stand-in for androidx.activity's ComponentActivity (minified member names as the code calls them).
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class ComponentActivity extends Activity {
    // numbers the registry keys
    public final AtomicInteger w = new AtomicInteger();
    // created with the activity, so subclass constructors can already register launchers
    public final ActivityResultRegistry x = new ActivityResultRegistry();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        x.dispatch(requestCode, resultCode, data);
    }
}
