// Stand-in for Google Mobile Ads' AdListener.
package m5;

public abstract class AdListener {
    public void onAdFailedToLoad(j_2 error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
