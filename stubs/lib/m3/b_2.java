// Stand-in for Glide's BytesResource (minified m3.b_2).
package m3;

public final class b_2 implements app.thread.y {
    final byte[] bytes;

    public b_2(byte[] bytes) { this.bytes = bytes; }

    @Override
    public Object get() { return bytes; }
}
