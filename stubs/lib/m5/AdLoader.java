// Stand-in for Google Mobile Ads' AdLoader: delivers one plain native ad on the main looper, nothing is fetched.
package m5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b6.NativeAd;
import u5.f0_2;

public final class AdLoader {
    private final Context context;
    private final String unitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.context = builder.context;
        this.unitId = builder.unitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.adListener = builder.adListener;
    }

    /**
     * The request is ignored here. The only failures are a blank unit id or no active network, so
     * a no-fill from the SDK never happens.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = LoadAdError.forRequest(context, unitId);
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            nativeAdListener.onNativeAdLoaded(new NativeAd());
            adListener.onAdLoaded();
        });
    }

    public static final class Builder {
        final Context context;
        final String unitId;
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener = new AdListener() {
        };
        /** The loader's delegate, which takes the native ad options. */
        public final f0_2 b = new f0_2();

        public Builder(Context context, String unitId) {
            this.context = context;
            this.unitId = unitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
