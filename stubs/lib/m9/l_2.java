// Stand-in for a minified supplier interface (m9.l_2).
package m9;

public interface l_2 {
    Object f();
}
