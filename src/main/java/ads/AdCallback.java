package ads;

import advert.InterstitialContinuation;

/**
 * Continuation of the splash interstitial: the splash has already moved on, so nothing is left to do.
 */
public class AdCallback implements InterstitialContinuation {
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
