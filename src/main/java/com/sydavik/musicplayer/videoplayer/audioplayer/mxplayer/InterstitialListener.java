package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import x9.TrimActionListener;

/**
 * Continuation of the folder interstitial: the folder's video list was already started.
 */
public final class InterstitialListener implements TrimActionListener {
    @Override
    public void onEditClicked() {
    }

    @Override
    public void onSaveSuccess() {
    }

    @Override
    public void onShareClicked() {
    }

    @Override
    public void onTrimDismissed() {
    }
}
