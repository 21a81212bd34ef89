// Stand-in for Google Mobile Ads' VideoOptions (a holder; field a = start muted).
package m5;

public final class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.a;
    }

    public static final class Builder {
        public boolean a = true;
    }
}
