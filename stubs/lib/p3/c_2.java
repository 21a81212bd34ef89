// Stand-in for Glide's GifDrawable (minified p3.c_2): p.a.a.e() is the GIF's data.
package p3;

import java.nio.ByteBuffer;

public class c_2 {
    public final State p;

    public c_2(ByteBuffer data) { p = new State(new Loader(new Decoder(data))); }

    public static final class State {
        public final Loader a;

        State(Loader a) { this.a = a; }
    }

    public static final class Loader {
        public final Decoder a;

        Loader(Decoder a) { this.a = a; }
    }

    public static final class Decoder {
        final ByteBuffer data;

        Decoder(ByteBuffer data) { this.data = data; }

        public ByteBuffer e() { return data; }
    }
}
