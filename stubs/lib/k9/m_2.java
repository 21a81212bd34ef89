// Stand-in for Gson's JsonIOException (minified package k9).
package k9;

public final class m_2 extends RuntimeException {
    public m_2(Throwable cause) {
        super(cause);
    }
}
