/*
 * Contract for types that report an integer position through getOrdinal.
 */
package app.model2;

public interface Countable {

    public abstract int getOrdinal();
}
