package ads;

import advert.InterstitialContinuation;

/**
 * Continuation of the splash interstitial: the splash has already moved on, so nothing is left to do.
 */
public class SplashContinuation implements InterstitialContinuation {
    /**
     * All four callbacks are empty, and subclasses such as FolderContinuation inherit them
     * unchanged.
     */
    @Override
    public void onAdWatched() {
    }

    @Override
    public void onNoAd() {
    }

    @Override
    public void onAdFailedToShow() {
    }

    @Override
    public void onTrimDismissed() {
    }
}
