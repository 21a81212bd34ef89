// Stand-in for the reader behind a StreamChannel.
package app.stream;

public interface ChannelReader {}
