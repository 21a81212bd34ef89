// Stand-in for ExoPlayer's TrackSelectionArray (renamed package).
package selection;

public class TrackSelectionArray {}
