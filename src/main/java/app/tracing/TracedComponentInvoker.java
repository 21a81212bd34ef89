/*
 * Wraps a component's own factory so that each creation is recorded as a named Android trace
 * section. create delegates to the wrapped component's factory, and the finally block ends the
 * section even when creation throws.
 */
package app.tracing;

import android.os.Trace;

import w8.Component;
import w8.ComponentContainer;
import w8.ComponentFactory;

public final class TracedComponentInvoker implements ComponentFactory {
    public final String name;
    public final Component<?> component;

    public TracedComponentInvoker(String name, Component<?> component) {
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            Trace.beginSection(name);
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
