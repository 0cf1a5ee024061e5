/*
 * Two distinct shared Coroutines-subclass objects, BOOLEAN_TRUE and BOOLEAN_FALSE, told apart only
 * by identity.
 */
package app.xml.serialization;

import app.logging.lazy.Coroutines;

public final class PrimitiveDescriptor extends Coroutines {
    public static final PrimitiveDescriptor BOOLEAN_TRUE = new PrimitiveDescriptor();
    public static final PrimitiveDescriptor BOOLEAN_FALSE = new PrimitiveDescriptor();
}
