// Stand-in for ExoPlayer's AdaptiveTrackSelection (renamed package).
package selection;

import upstream.BandwidthMeter;

public class AdaptiveSelection {
    public static class Factory {
        public Factory(BandwidthMeter bandwidthMeter) {}
    }
}
