// Stand-in for ExoPlayer's ExoPlayerFactory (renamed package): builds the plain player stand-in.
package playback;

import android.content.Context;

import selection.TrackSelector;

public final class PlayerFactory {
    public static SimplePlayer create(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
            LoadControl loadControl) {
        // The factories and the load control are ignored.
        return new SimplePlayer(context);
    }
}
