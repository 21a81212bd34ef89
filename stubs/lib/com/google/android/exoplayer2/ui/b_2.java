// Stand-in for an ExoPlayer UI class (minified name); the code only casts to it and calls b.
package com.google.android.exoplayer2.ui;

public interface b_2 {
    void b();
}
