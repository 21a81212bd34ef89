package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.os.Handler;
import android.os.Looper;

/**
 * Thread that runs a Looper and hands its Handler to the activity.
 */
public final class LooperThread extends Thread {

    /**
     * Activity that receives the handler bound to this thread's looper.
     */
    public final VideoViewActivity activity;

    public LooperThread(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler is created after prepare, so it is bound to this thread's looper.
        // workerHandler stays null until run reaches this line.
        activity.workerHandler = new Handler();
        Looper.loop();
    }
}
