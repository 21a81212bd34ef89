// Stand-in for Google Mobile Ads' AdRequest (a holder).
package m5;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
