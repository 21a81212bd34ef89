package callbacks;

/**
 * What the screen hears about an interstitial (third argument of InterstitialAdHelper.showInterstitial).
 */
public interface AdCallback {
    void onAdShown();

    void onAdClosed();

    /**
     * This is also called when ads are off or bought, not only when a load or show fails.
     */
    void onAdFailed();
}
