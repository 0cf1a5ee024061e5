package app.nav2;

/**
 * One step that a navigator applies to its back stack.
 */
public interface NavOperation {
}
