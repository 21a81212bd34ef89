// Stand-in for androidx.activity's ActivityResultLauncher (minified names as the code calls them).
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class e {
    final ComponentActivity owner;
    final int requestCode;
    final d.c_2 contract;
    final b_2 callback;

    e(ComponentActivity owner, int requestCode, d.c_2 contract, b_2 callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    // launch
    public void j(Intent input) {
        // Unlike androidx, no synchronous contract result is checked; an activity always starts.
        owner.startActivityForResult(contract.a(owner, input), requestCode);
    }
}
