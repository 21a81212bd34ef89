// Stand-in for Glide's ResourceEncoder (minified b3.k_2).
package b3;

import java.io.File;

public interface k_2 {
    boolean c(Object data, File file, h_2 options);

    c_2 f(h_2 options);
}
