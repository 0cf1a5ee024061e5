/*
 * Turns a failure passed to S0 into a GenericError for the view model given at construction. S0
 * takes a status code only from a HandledHttpException. It builds the title and message from the
 * view model's resources and sets the result as the view model's UI state.
 */
package app.account.ui2;

import app.ui.helpers.BrandResources;

import Vb.C_2;
import Vb.D_2;

import fi.melranex.refactor.authentication.AuthenticationSelectAccountViewModel;
import fi.melranex.sharedlogic.api.model.HandledHttpException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;


public final class AuthExceptionHandler extends AbstractCoroutineContextElement implements D_2 {

    public AuthExceptionHandler(AuthenticationSelectAccountViewModel viewModel) {
        super(C_2.n);
        authenticationHandler = viewModel;
    }

    // Reports a failed coroutine as a generic error, appending the HTTP status code when known.
    @Override
    public final void S0(CoroutineContext context, Throwable throwable) {
        AuthenticationSelectAccountViewModel viewModel = authenticationHandler;
        HandledHttpException httpException;
        if (throwable instanceof HandledHttpException)
            httpException = (HandledHttpException) throwable;
        else
            httpException = null;
        Integer statusCode;
        if (httpException != null) {
            // The code can itself be null, and that is handled the same way as a throwable that is
            // not an HTTP exception.
            statusCode = httpException.getStatusCode();
        } else {
            statusCode = null;
        }
        BrandResources resources = viewModel.getResources();
        String title = resources.getResourceString(2132017527);
        String suffix;
        // A null code leaves the message with no suffix; a code of 503 turns resource message M
        // into "M 503".
        if (statusCode != null) {
            suffix = " " + statusCode;
        } else {
            suffix = "";
        }
        String message = resources.getResourceString(2132017526) + suffix;
        GenericError error = new GenericError(message, title);
        // Replaces whatever UI state the view model held, so a later failure overwrites an earlier
        // error.
        viewModel.getUiState().setValue(error);
    }

    /**
     * Set once in the constructor; S0 uses it to reach both the resources and the UI state it
     * updates.
     */
    public final AuthenticationSelectAccountViewModel authenticationHandler;
}
