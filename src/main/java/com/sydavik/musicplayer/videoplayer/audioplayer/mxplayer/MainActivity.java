package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import ads.ui.SplashAdListener;
import advert.Ads;
import advert.NativeAds;
import app.trim.UriPathResolver;
import callbacks.AdCallback;

/**
 * The launcher: shows the splash with its native ad, then UriPathResolver (mode 1) opens the
 * privacy screen or, once the privacy screen was accepted, the video folder list.
 */
public class MainActivity extends Activity implements AdCallback {

    /** The key of the default preference that PrivacyScreen writes on acceptance. */
    public static final String LAUNCH_TARGET = "launchTarget";
    /**
     * UriPathResolver runs after this delay whether or not the splash ad has loaded.
     */
    public static final long SPLASH_MILLIS = 1500;

    // API 33 split the storage permission into one per media type.
    public static String[] requiredPermissions = Build.VERSION.SDK_INT >= 33
            ? new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public String launchTarget;
    public Ads adHelper;
    public AdSlot splashAdViews;

    /** A native ad slot: the container the ad goes into and the "Ad" placeholder shown meanwhile. */
    public static class AdSlot {
        public final ViewGroup adContainer;
        public final View placeholderView;

        /**
         * The placeholder stands in the slot until an ad is bound or the slot is hidden.
         */
        public AdSlot(ViewGroup adContainer, View placeholderView) {
            this.adContainer = adContainer;
            this.placeholderView = placeholderView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        splashAdViews = new AdSlot(findViewById(R.id.splash_ad_container), findViewById(R.id.splash_ad_placeholder));
        // This is null until PrivacyScreen has stored "nextActivity", i.e. on every start before
        // acceptance.
        launchTarget = PreferenceManager.getDefaultSharedPreferences(this).getString(LAUNCH_TARGET, null);
        adHelper = Ads.getInstance(this);
        // The splash slot follows splashAdsEnabled, not nativeAdsEnabled.
        NativeAds.loadNativeAd(this, Ads.splashAdsEnabled, getString(R.string.splash_native_unit_id), new SplashAdListener(this));
        // Mode 1 picks the privacy screen or the folder list from launchTarget.
        new Handler(Looper.getMainLooper()).postDelayed(new UriPathResolver(this, 1), SPLASH_MILLIS);
    }

    // The splash has finished before the interstitial reports back, so nothing is left to do.
    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * Failures are ignored as well, because navigation does not wait on the interstitial.
     */
    @Override
    public void onAdFailed() {
    }
}
