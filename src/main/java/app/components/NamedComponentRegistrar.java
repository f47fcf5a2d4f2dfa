/*
 * Rebuilds a Firebase component registrar's list, keeping order and count, so that each component
 * carrying a name gets a NameFactory built from that name and the original component. The other
 * components are passed through as the same objects.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

import app.factory.NameFactory;

/**
 * Wraps the factory of every named component in a NameFactory; unnamed components pass through unchanged.
 */
public final class NamedComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> wrappedComponents = new ArrayList<>();
        // Exactly one output entry is added per input component, so positions in the result match
        // those in the registrar's list.
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                // Every other constructor argument is taken from the original component, so the
                // factory is the only part that changes.
                component = new Component<>(
                        name,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        new NameFactory(name, component, 1),
                        component.g
                );
            }
            wrappedComponents.add(component);
        }
        // A new list is returned, and the loop only reads from the registrar's list.
        return wrappedComponents;
    }
}
