/*
 * Field-less operation exposed through one shared instance.
 */
package app.nav2;

public final class UnspecifiedPop implements NavOperation {
    public static final UnspecifiedPop INSTANCE = new UnspecifiedPop();
}
