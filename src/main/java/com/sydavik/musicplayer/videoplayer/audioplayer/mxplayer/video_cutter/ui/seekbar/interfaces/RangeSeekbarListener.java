package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces;

/**
 * Told of the range seekbar's final values when a thumb is released; by default it does nothing.
 */
public interface RangeSeekbarListener {
    /**
     * Empty by default, so a listener overrides only what it needs.
     */
    default void onFinalValue(Number start, Number end) {
    }
}
