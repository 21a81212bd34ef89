// Stand-in for a media source interface that StreamChannel extends.
package app.stream;

public interface ReadableSource {}
