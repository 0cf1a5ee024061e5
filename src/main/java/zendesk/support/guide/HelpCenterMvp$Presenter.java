/*
 * Presenter contract for the help center screen: initialized with a configuration and categories,
 * it gets its view on resume and handles menu visibility, search submission, loading and retryable
 * errors.
 */
package zendesk.support.guide;

import account.EditAccountViewModel;

import java.util.List;

import zendesk.core.RetryAction;

public interface HelpCenterMvp$Presenter {

    void init(HelpCenterConfiguration configuration, List<EditAccountViewModel> categories);

    boolean shouldShowSearchMenuItem();

    boolean shouldShowConversationsMenuItem();

    void onResume(HelpCenterMvp$View helpControllerUi);

    void onPause();

    void onSearchSubmit(String query);

    void onLoad();

    void onErrorWithRetry(HelpCenterMvp$ErrorType errorType, RetryAction retryAction);

}
