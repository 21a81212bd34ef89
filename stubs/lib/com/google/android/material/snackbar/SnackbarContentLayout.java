// Stand-in for Material's SnackbarContentLayout: the message and the action of the snackbar layouts.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

public class SnackbarContentLayout extends LinearLayout implements ContentViewCallback {
    public SnackbarContentLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Material keeps these two views from inflation, while this stub looks them up on every call.
     */
    public TextView getMessageView() { return findViewById(R.id.snackbar_text); }

    public Button getActionView() { return findViewById(R.id.snackbar_action); }
}
