package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import ads.SplashContinuation;

/**
 * Continuation of the folder interstitial: the folder's video list was already started, so nothing
 * is left to do, as after the splash.
 */
public final class FolderContinuation extends SplashContinuation {
}
