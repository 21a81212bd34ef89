package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.video_cutter.ui.seekbar.interfaces;

/**
 * Told of the seekbar's value when its thumb is released.
 */
public interface OnSeekChangedListener {
    /**
     * CrystalSeekbar passes a Long, the whole second under the thumb.
     */
    void onSeekChanged(Number value);
}
