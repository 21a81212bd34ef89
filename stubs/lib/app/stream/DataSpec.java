// Stand-in for a media data spec that StreamChannel opens.
package app.stream;

public class DataSpec {}
