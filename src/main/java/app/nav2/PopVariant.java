/*
 * Two distinct field-less instances, so they can only be told apart by identity.
 */
package app.nav2;

public final class PopVariant implements NavOperation {
    public static final PopVariant DEFAULT = new PopVariant();
    public static final PopVariant ALTERNATE = new PopVariant();
}
