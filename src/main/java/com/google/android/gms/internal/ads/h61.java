package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the exit dialog: the root and its two buttons and two texts. */
public final class h61 {
  public final ConstraintLayout p;
  public final View q;
  public final View r;
  public final TextView s;
  public final TextView t;

  public h61(ConstraintLayout root, TextView buttonOk, TextView no, TextView textViewDetail, TextView textViewHeading) {
    this.p = root;
    this.q = buttonOk;
    this.r = no;
    this.s = textViewDetail;
    this.t = textViewHeading;
  }
}
