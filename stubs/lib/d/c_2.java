// Stand-in for androidx.activity's ActivityResultContracts.StartActivityForResult (minified name as the code calls it).
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.a_2;

public final class c_2 {
    public Intent a(Context context, Intent input) {
        return input;
    }

    public a_2 c(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
