// Stand-in for an ExoPlayer UI class (minified name); the code only casts to it and calls g.
package com.google.android.exoplayer2.ui;

public interface a_2 {
    void g(boolean value);
}
