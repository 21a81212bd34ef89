// Host stand-in for a phone's equalizer effect (5 bands of -15..15 dB) on top of Robolectric's Equalizer shadow, which knows only the band count.
package host;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

/**
 * Enabled with {@code @Config(shadows = HostEqualizer.class)}: answers the level range, the band
 * frequency ranges and centres, and a flat level for bands not set yet. Levels set by the app are
 * kept by Robolectric's shadow.
 */
@Implements(Equalizer.class)
public class HostEqualizer extends ShadowEqualizer {
    // band edges in milliHertz
    static final int[] EDGES = {30000, 120000, 460000, 1800000, 7000000, 20000000};

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
        ByteBuffer p = param.duplicate().order(ByteOrder.nativeOrder());
        int id = p.getInt(0);
        int band = p.limit() >= 8 ? Math.min(4, Math.max(0, p.getInt(4))) : 0;
        ByteBuffer value = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        switch (id) {
            case Equalizer.PARAM_LEVEL_RANGE:
                // The level range is fixed at -1500..1500 millibels. A real Equalizer reports the
                // device's own range.
                value.putShort((short) -1500).putShort((short) 1500);
                break;
            case Equalizer.PARAM_BAND_LEVEL:
                value.putShort((short) 0);
                break;
            case Equalizer.PARAM_CENTER_FREQ:
                value.putInt((EDGES[band] + EDGES[band + 1]) / 2);
                break;
            case Equalizer.PARAM_BAND_FREQ_RANGE:
                value.putInt(EDGES[band]).putInt(EDGES[band + 1]);
                break;
            default:
                return super.getDefaultParameter(param);
        }
        value.flip();
        return Optional.of(value);
    }
}
