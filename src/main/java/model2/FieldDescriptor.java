/*
 * Pairs a field name with a property map, and compares, hashes and prints descriptors by both.
 */
package model2;

import java.util.Collections;
import java.util.Map;

/**
 * Names a field together with its properties.
 */
public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(final String name, final Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses Collections.emptyMap, so the properties map of the result is empty and cannot be
     * modified.
     */
    public static FieldDescriptor of(final String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(final Object target) {
        if(this == target) return true;
        else if(!(target instanceof FieldDescriptor))
            return false;
        else {
            FieldDescriptor other;
            other = (FieldDescriptor)target;
            // equals and hashCode call methods on name and properties, so both must be non-null.
            return name.equals(other.name) && properties.equals(other.properties);
        }
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        return 31 * result + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the property values, not their keys; e.g. name id with {max=5} prints
        // FieldDescriptor{name=id, properties=[5]}.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + '}';
    }
}
