package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.app.Application;

import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.advert.AdOpenApp;

/**
 * The process start: creates the app-open ad manager, which follows the activities and the app's
 * returns to the foreground.
 */
public class VideoPlayerApp extends Application {
    public AdOpenApp adOpenApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs once per process, before any activity is created, so the manager sees every
        // activity from the first one.
        adOpenApp = new AdOpenApp(this, getString(R.string.app_open_unit_id));
    }
}
