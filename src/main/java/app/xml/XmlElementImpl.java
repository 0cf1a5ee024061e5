/*
 * Implements XmlElementAnnotation as a plain object with value fixed at true, supplying
 * annotationType, equals, hashCode and toString itself.
 */
package app.xml;

import app.annotations.XmlElementAnnotation;

public final class XmlElementImpl implements XmlElementAnnotation {

    public final boolean value = true;

    @Override
    public final Class annotationType() {
        return XmlElementAnnotation.class;
    }

    @Override
    public final boolean equals(Object other) {
        // Only other XmlElementImpl objects can be equal; other implementations of the interface
        // compare false.
        if (!(other instanceof XmlElementImpl)) {
            return false;
        } else {
            XmlElementImpl otherElement = (XmlElementImpl) other;
            return this.value == otherElement.value;
        }
    }

    @Override
    public final int hashCode() {
        // Since value is always true, every instance hashes to the same number.
        return 0x4f9c270f ^ Boolean.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "@nl.adaptivity.xmlutil.serialization.XmlElement(value=" + this.value + ')';
    }
}
