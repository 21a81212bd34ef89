/*
 * Combines a readable source with a byte channel, adding seeking, sample reads and data-spec
 * opening.
 */
package app.stream;

import java.nio.channels.ReadableByteChannel;

public interface StreamChannel extends ReadableSource, ReadableByteChannel {

    boolean trySeek(long timeUs);

    int readSample(SampleHolder sampleHolder);

    @Deprecated
    ChannelReader getSource();

    long openDataSpec(DataSpec dataSpec);
}
