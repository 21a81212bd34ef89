// Stand-in for ExoPlayer's DefaultTrackSelector (renamed package).
package selection;

public class TrackSelector {
    public TrackSelector(AdaptiveSelection.Factory factory) {}
}
