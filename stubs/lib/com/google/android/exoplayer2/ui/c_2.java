// Stand-in for ExoPlayer's TimeBar (minified names): its scrub listener.
package com.google.android.exoplayer2.ui;

public interface c_2 {
    interface a_2 {
        void c(long position);
        void r(long position, boolean canceled);
        void a(long position);
    }
}
