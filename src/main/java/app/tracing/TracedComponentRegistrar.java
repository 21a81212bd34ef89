/*
 * Rebuilds a registrar's component list so that every named component creates its instance through
 * a TracedComponentInvoker. Unnamed components pass through unchanged, and the list order is kept.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import w8.Component;
import w8.RegistrarProcessor;

public final class TracedComponentRegistrar implements RegistrarProcessor {
    @Override
    public final List<Component<?>> wrapComponents(ComponentRegistrar componentRegistrar) {
        List<Component<?>> components = componentRegistrar.getComponents();
        ArrayList arrayList = new ArrayList();
        for (Component<?> component : components) {
            String name = component.name;
            // A new component is built rather than the old one being changed. Every other field is
            // carried over and only the factory is replaced by the tracing wrapper, which still
            // calls the original factory through the component it holds.
            if (name != null) {
                TracedComponentInvoker tracedComponentInvoker = new TracedComponentInvoker(name, component);
                component = new Component<>(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, tracedComponentInvoker, component.publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
