package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import ads.ui.PrivacyAdListener;
import ads.ui.PrivacyPermissionListener;
import ads.ui.PrivacyToggleListener;
import advert.Ads;
import advert.NativeAds;
import binding.PrivacyViewHolder;
import permissions.ActivityHolder;

/**
 * The privacy policy. Ticking the checkbox shows the accept button, which asks for the media
 * permissions; once they are granted the folder list opens and later starts skip this screen.
 */
public class PrivacyScreen extends Activity {
    public PrivacyViewHolder holder;
    public MainActivity.AdSlot privacyAdViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_screen);
        // The holder is built before the listeners that change it are attached.
        holder = new PrivacyViewHolder(findViewById(R.id.privacy_container));
        ((CheckBox) findViewById(R.id.privacy_check)).setOnCheckedChangeListener(new PrivacyToggleListener(this));
        // The screen moves on only through PrivacyPermissionCallback.onGranted, and only once
        // every permission is granted.
        findViewById(R.id.privacy_accept).setOnClickListener(new PrivacyPermissionListener(this));
        privacyAdViews = new MainActivity.AdSlot(findViewById(R.id.privacy_ad_container), findViewById(R.id.privacy_ad_placeholder));
        // This slot follows nativeAdsEnabled, not the splash flag.
        NativeAds.loadNativeAdSecond(this, Ads.nativeAdsEnabled, getString(R.string.privacy_native_unit_id), new PrivacyAdListener(this));
    }

    /** Runs when every permission is granted: records the acceptance and opens the video folders. */
    public static class PrivacyPermissionCallback implements ActivityHolder.PermissionGrantedCallback {
        public final PrivacyScreen screen;

        public PrivacyPermissionCallback(PrivacyScreen screen) {
            this.screen = screen;
        }

        @Override
        public void onGranted() {
            // MainActivity reads this back as launchTarget on the next start.
            PreferenceManager.getDefaultSharedPreferences(screen).edit()
                    .putString(MainActivity.LAUNCH_TARGET, "nextActivity").apply();
            Intent intent = new Intent(screen, FolderListActivity.class);
            // The folder list is opened for video media.
            intent.putExtra("MEDIA_TYPE", "video");
            screen.startActivity(intent);
            // Finishing this screen keeps Back from the folder list from returning to the policy.
            screen.finish();
        }
    }
}
