package callback;

/**
 * Result of a native ad request (NativeAds): an ad to show, or a reason to hide the slot.
 */
public interface NativeAdCallback {
    void onAdOpened();

    /**
     * This is a separate callback from onAdFailedToLoad, although both take a LoadAdError.
     */
    void onAdLoadError(m5.LoadAdError error);

    /** An ad to bind into the slot. */
    void onAdLoaded(b6.NativeAd ad);

    void onAdImpression(b6.NativeAd ad);

    /** No ad will come (no network, purchased or disabled): hide the slot. */
    void hideAdViews();

    /** The request failed: hide the slot. */
    void onAdFailedToLoad(m5.LoadAdError error);
}
