// Stand-in for Glide's ByteBufferUtil (minified y3.a_2).
package y3;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class a_2 {
    public static int a = 16384;

    /** Writes the buffer from its position to its limit into the file, leaving the position as it was. */
    public static void b(ByteBuffer buffer, File file) throws IOException {
        ByteBuffer source = buffer.duplicate();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw"); FileChannel channel = out.getChannel()) {
            out.setLength(0);
            while (source.hasRemaining()) channel.write(source);
        }
    }

    /** A heap buffer's backing array: offset a, limit b, array c. */
    public static final class b_2 {
        public final int a;
        public final int b;
        public final byte[] c;

        public b_2(byte[] array, int offset, int limit) {
            c = array;
            a = offset;
            b = limit;
        }
    }
}
