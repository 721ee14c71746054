/*
 * A process-wide registry reached through the single INSTANCE. It maps a class to one object, and
 * registerComponent replaces any earlier entry for that class.
 */
package ir.dorravo.internal;

import java.util.HashMap;
import java.util.Map;

public final class MetrixInternals {
    public static final MetrixInternals INSTANCE = new MetrixInternals();
    private final Map<Class<?>, Object> components = new HashMap<>();

    private MetrixInternals() {
    }

    public Object getComponent(Class<?> componentClass) {
        return components.get(componentClass);
    }

    /**
     * Registering null stores a null value, which getComponent cannot tell apart from no entry.
     * StampsTest relies on this to clear the component.
     */
    public void registerComponent(Class<?> componentClass, Object component) {
        components.put(componentClass, component);
    }
}
