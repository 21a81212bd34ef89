/*
 * Keeps one loaded full-screen ad object and shows it when the app's start event fires, unless
 * that is blocked. The constructor registers the instance for per-activity callbacks and passes it
 * to t_2.x.u.a. The activity callbacks keep currentActivity pointing at the latest started or
 * resumed activity. onStart, annotated for ON_START, either shows the held ad on currentActivity
 * or calls loadAd. loadAd's callback stores the delivered object with its load time, which
 * isAdAvailable checks. The "inApp" default preference and static flags on Ads and
 * InterstitialAdHelper can turn this off at several points.
 */
package com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.advert;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.t_2;

import advert.Ads;
import ads.AppOpenAdCallback;
import advert.InterstitialAdHelper;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.bu;
import com.google.android.gms.internal.ads.c30;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.k30;
import com.google.android.gms.internal.ads.nf;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.tj;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.MainActivity;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.PrivacyScreen;

import java.util.Date;

import n6.l_2;

import o5.a_2;
import o5.b_2;

import u5.d4_2;
import u5.e4_2;
import u5.g_2;
import u5.l0_2;
import u5.l2_2;
import u5.n;
import u5.p;
import u5.r_2;

/** Inspects the process lifecycle state and manages loading and displaying app open ads. */
public final class AdOpenApp implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned fresh instances only in onStart, where they are used just in null checks that pick
     * which class names to compare.
     */
    public MainActivity mainActivity;
    public PrivacyScreen privacyScreen;

    /**
     * Static, so one flag covers all instances; onStart only reads it and skips showing while it
     * is true.
     */
    public static boolean isShowing;

    public final Application application;
    /**
     * Set only by the load callback; isAdAvailable also needs loadTime to be recent.
     */
    public a_2 appOpenAd;

    /**
     * Wall-clock milliseconds when appOpenAd was stored, e.g. stored at 1,000,000, so it is still
     * fresh at 15,399,999 and stale from 15,400,000.
     */
    public long loadTime;
    /**
     * An empty string is swapped for a fixed fallback id the first time loadAd runs.
     */
    public String adUnitId;
    public Activity currentActivity;
    /**
     * Replaced on each loadAd call that passes the early-return check.
     */
    public a_2.a_3 loadCallback;

    public AdOpenApp(Application myApplication, String adUnitId) {
        this.application = myApplication;
        this.adUnitId = adUnitId;
        // Registering in the constructor means only activities started or resumed after
        // construction set currentActivity.
        myApplication.registerActivityLifecycleCallbacks(this);
        t_2.x.u.a(this);
    }

    /** Request an ad. */
    public final void loadAd()  {

        // Returns early only when all three hold: a fresh ad is held, inApp is true and app open
        // ads are enabled.
        if (this.isAdAvailable() && PreferenceManager.getDefaultSharedPreferences(application).getBoolean("inApp",false) && Ads.appOpenAdsEnabled) {
            return;
        }
        this.loadCallback =  new a_2.a_3() {

            @Override
            public final void c(m5.LoadAdError error) {

            }

            @Override
            public final void e(Object ad) {
                // Storing the object and stamping the time together make isAdAvailable true until
                // the freshness window ends.
                appOpenAd = (a_2) ad;
                loadTime = new Date().getTime();
            }
        };


        m5.e.a_2 requestBuilder = new m5.e.a_2();
        m5.e request = new m5.e(requestBuilder);

        if ("".equals(adUnitId)){
            this.adUnitId = "ca-app-pub-3940256099942544/3419835294";
        }
        // A request is sent only when inApp is false and app open ads are enabled; otherwise only
        // the callback was rebuilt.
        if (!PreferenceManager.getDefaultSharedPreferences(application).getBoolean("inApp",false) && Ads.appOpenAdsEnabled) {
            String unitId = this.adUnitId;
            a_2.a_3 callback = this.loadCallback;
            if (callback == null) {
                return;
            }
            l_2.i(application, "Context cannot be null.");
            l_2.i(unitId, "adUnitId cannot be null.");
            l_2.d("#008 Must be called on the main UI thread.");
            ek.a(application);
            // When both flags checked here are true, the request goes to c30.b as a b_2 task and
            // the method returns; otherwise it continues on the calling thread.
            if ((Boolean) nl.d.d()) {
                tj backgroundLoadFlag = ek.K8;
                if ((Boolean) r_2.d.c.a(backgroundLoadFlag)) {
                    // Load on a background executor instead of the calling thread
                    c30.b.execute(new b_2(application, unitId, request, callback, 0));
                    return;
                }
            }
            l2_2 requestParcel = request.a;
            bu adapterCreator = new bu();
            try {
                e4_2 adSize = e4_2.u();
                n clientApi = p.f.b;
                l0_2 adManager = (l0_2) new g_2(clientApi, application, adSize, unitId, adapterCreator).d(application, false);
                // A null result from g_2 means no request is sent and the callback is never
                // called.
                if (adManager != null) {
                    // The callback is attached before Q0 sends the request.
                    adManager.O1(new nf(callback, unitId));
                    adManager.Q0(d4_2.a(application, requestParcel));
                }
            } catch (RemoteException e) {
                k30.i("#007 Could not call remote method.", e);
            }
        }
    }

    /** Check if ad exists and was loaded less than four hours ago. */
    public final boolean isAdAvailable() {
        return appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }



    /** Shows the ad if one isn't already showing. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Checks run in order: enable flag, not showing and a fresh ad, current activity class,
        // appOpenAllowed, inApp, then nativeExitAdsEnabled.
        if (Ads.appOpenAdsEnabled){
            if (!AdOpenApp.isShowing && isAdAvailable()) {
                Log.d("AppOpenManager", "Will show ad.");
                AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
                mainActivity = new MainActivity();
                privacyScreen = new PrivacyScreen();
                Activity currentActivity = this.currentActivity;
                String str = String.valueOf(currentActivity != null ? currentActivity.getClass() : null);
                // The fields were just assigned, so both ternaries yield the class. The ad is
                // skipped when the current activity is MainActivity or PrivacyScreen. A null
                // currentActivity gives "null", which matches neither.
                if (!Intrinsics.areEqual(str,  String.valueOf(this.mainActivity != null ? MainActivity.class : null))
                        && !Intrinsics.areEqual(str, String.valueOf(this.privacyScreen != null ? PrivacyScreen.class : null))) {
                    if (InterstitialAdHelper.appOpenAllowed){
                        if (PreferenceManager.getDefaultSharedPreferences(application).getBoolean("inApp",false)){
                            Log.d("NoOpenAd","    N/A");
                        }

                        else {
                            // While the flag is false, this start only sets it to true and shows
                            // nothing; a later start that gets here shows the ad.
                            if (!Ads.nativeExitAdsEnabled) {
                                Ads.nativeExitAdsEnabled = true;
                            }
                            else {
                                a_2 ad = this.appOpenAd;
                                if (ad != null) {
                                    Activity activity = this.currentActivity;
                                    if (activity == null) {
                                        // With no current activity the method returns before the
                                        // callback is attached.
                                        return;
                                    }else {
                                        ad.d(activity);
                                    }
                                }
                                a_2 shownAd = this.appOpenAd;
                                if (shownAd != null) {
                                    shownAd.c(fullScreenContentCallback);
                                }
                                Log.d("NoOpenAd"," cr   " + str);

                            }
                        }
                    }else {
                        Log.d("NoOpenAd","    N/A");
                    }
                }else {
                    Log.d("NoOpenAd","    N/A");
                }

                // After any show attempt, no new load is started from this branch.
                return;
            }
            else {
                // Reached when an ad is already showing or none is fresh; a load is requested only
                // while inApp is false.
                if (!PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext()).getBoolean("inApp",false)) {
                    Log.d("AppOpenManager", "Can not show ad.");
                    this.loadAd();
                }
                else {
                    return;
                }
            }
        }
        else {
            return;
        }
    }

    @Override
    public void onActivityCreated(Activity activity,Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so it follows the activity most recently
        // brought forward.
        this.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not current, so showing is
        // skipped until another activity starts or resumes.
        this.currentActivity = null;
    }
}
