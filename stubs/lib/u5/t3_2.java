// Stand-in for Google Mobile Ads' video options parcel (minified u5.t3_2): a holder.
package u5;

import m5.VideoOptions;

public final class t3_2 {
    public final boolean startMuted;

    public t3_2(VideoOptions options) {
        this.startMuted = options.startMuted;
    }
}
