/*
 * Component factory wrapper that runs the delegate component's own factory inside a named trace
 * section.
 */
package component.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

public final class TracingComponentFactory implements ComponentFactory {
    /**
     * Component whose factory does the real creation; this class only adds tracing around it.
     */
    public final Component delegate;
    public final String traceName;

    public TracingComponentFactory(String traceName, Component delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object create(ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(traceName);
            return delegate.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }
}
