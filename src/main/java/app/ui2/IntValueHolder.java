package app.ui2;

import app.transform.Transformer;

/**
 * Holds a captured int value.
 */
public final class IntValueHolder implements Transformer {

    /** The captured integer value. */
    public final int value;

    /**
     * The value is set once here and never changes.
     */
    public IntValueHolder(int value) {
        this.value = value;
    }
}
