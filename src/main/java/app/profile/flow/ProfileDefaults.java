/*
 * Holds one shared ListChecker, built with arguments (0, 0), as a default.
 */
package app.profile.flow;

public abstract class ProfileDefaults {
    public static final ListChecker DEFAULT_PAYLOAD = new ListChecker(0, 0);
}
