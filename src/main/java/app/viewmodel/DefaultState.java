package app.viewmodel;

/**
 * Singleton state.
 *
 * @see BaseState
 */
public final class DefaultState extends BaseState {

    /**
     * The only instance of the singleton class {@link DefaultState}
     */
    public static final DefaultState DEFAULT = new DefaultState();

}
