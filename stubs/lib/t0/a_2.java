// Stand-in for androidx.customview's PoolingContainerListener (minified t0.a_2).
package t0;

public interface a_2 {
    void a();
}
