// Stand-in for Firebase's ComponentRegistrarProcessor.
package w8;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List<Component<?>> wrapComponents(ComponentRegistrar registrar);
}
