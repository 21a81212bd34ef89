// Stand-in for androidx.customview's PoolingContainerListenerHolder (minified t0.b_2).
package t0;

import java.util.ArrayList;

public final class b_2 {
    public final ArrayList<a_2> a = new ArrayList<>();
}
