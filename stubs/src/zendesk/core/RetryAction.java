// Stand-in for the help-desk SDK (not served by any registry): only what the app calls.
package zendesk.core;

/** What runs again when the user retries after an error. */
public interface RetryAction {
}
