// Stand-in for Firebase's Component (fields as the code reads them).
package w8;

import java.util.Set;

/**
 * A plain field holder, without the builder and checks of Firebase's Component.
 */
public final class Component<T> {
    public final String name;
    public final Set<Class<?>> providedInterfaces;
    public final Set<Object> dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory factory;
    public final Set<Class<?>> publishedEvents;

    public Component(String name, Set<Class<?>> providedInterfaces, Set<Object> dependencies, int instantiation, int type,
            ComponentFactory factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
