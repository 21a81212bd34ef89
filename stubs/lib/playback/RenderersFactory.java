// Stand-in for ExoPlayer's DefaultRenderersFactory (renamed package).
package playback;

import android.content.Context;

public class RenderersFactory {
    public RenderersFactory(Context context) {}
}
