package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces;

/**
 * Told of every move of the range seekbar's thumbs, with the start and end values.
 */
public interface OnRangeChangedListener {
    /**
     * CrystalRangeSeekbar always passes Long values in seconds.
     */
    void onRangeChanged(Number start, Number end);
}
