package advert;

/**
 * What happens after an interstitial: InterstitialAdHelper calls exactly one of the first three.
 */
public interface InterstitialContinuation {
    /** The ad was shown and dismissed. */
    void onAdWatched();

    /** No ad was shown (disabled, purchased or none loaded). */
    void onNoAd();

    /** The ad failed to show. */
    void onAdFailedToShow();

    /**
     * InterstitialAdHelper never calls this one; it is not one of the three outcomes.
     */
    void onTrimDismissed();
}
