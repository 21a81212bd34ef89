// Stand-in for ExoPlayer's DefaultBandwidthMeter (renamed package).
package upstream;

public class BandwidthMeter {}
