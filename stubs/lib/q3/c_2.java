// Stand-in for a Tink engine factory (minified q3.c_2).
package q3;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface c_2 {
    Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
