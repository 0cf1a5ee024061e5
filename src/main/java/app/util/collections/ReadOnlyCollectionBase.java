/*
 * Abstract subclass of CollectionUtils2 that adds no members of its own.
 */
package app.util.collections;

public abstract class ReadOnlyCollectionBase extends CollectionUtils2 {
}
