// Stand-in for Material's ContentViewCallback: what a Snackbar's content implements.
package com.google.android.material.snackbar;

public interface ContentViewCallback {}
