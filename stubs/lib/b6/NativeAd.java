// Stand-in for Google Mobile Ads' NativeAd (package b6 as the code writes it): one plain ad of the stand-in's own.
package b6;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    /**
     * Every ad has these fixed assets, whereas Google Mobile Ads takes them from the loaded ad.
     */
    private final CharSequence headline = "Stand-in ad";
    private final CharSequence body = "A native ad from the ads stand-in; nothing was fetched.";
    private final CharSequence callToAction = "Open";
    private final Image icon = new Image(new ColorDrawable(Color.rgb(255, 152, 0)));
    private final MediaContent mediaContent = new MediaContent(new ColorDrawable(Color.rgb(33, 150, 243)));

    /** The icon: field b is its drawable. */
    public static final class Image {
        public final Drawable b;

        public Image(Drawable drawable) {
            this.b = drawable;
        }
    }

    /** Receives each loaded native ad (AdLoader.Builder.forNativeAd). */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /** Body. */
    public CharSequence b() { return body; }

    /** Call to action. */
    public CharSequence c() { return callToAction; }

    /** Headline. */
    public CharSequence d() { return headline; }

    /** Icon. */
    public Image e() { return icon; }

    /** Media content, never null. */
    public MediaContent f() { return mediaContent; }
}
