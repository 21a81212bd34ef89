// Stand-in for a media sample holder that StreamChannel fills.
package app.stream;

public class SampleHolder {}
