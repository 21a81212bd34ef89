// Stand-in for Material's BottomSheetDialog (minified name b_2): a dialog shown at the bottom of the window.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;

public class b_2 extends Dialog {
    public b_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Only placed at the bottom; no drag or swipe-to-dismiss, unlike BottomSheetDialog.
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
