package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the exit dialog: its two buttons, taken once the whole layout is found. */
public final class h61 {
  public final View q;
  public final View r;

  public h61(ConstraintLayout root, TextView buttonOk, TextView no, TextView textViewDetail, TextView textViewHeading) {
    this.q = buttonOk;
    this.r = no;
  }
}
