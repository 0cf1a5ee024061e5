package app.logging.lazy;

/**
 * Exposes the protected {@link SecurityManager#getClassContext()}.
 */
public final class ClassContextProbe extends SecurityManager {

    @Override
    public final Class[] getClassContext() {
        // Returns the classes of the methods on the current execution stack, innermost first.
        return super.getClassContext();
    }

}
