// Stand-in for FFmpegKit's ReturnCode (minified package w2).
package w2;

public final class ReturnCode {
    public final int value;

    public ReturnCode(int value) {
        this.value = value;
    }
}
