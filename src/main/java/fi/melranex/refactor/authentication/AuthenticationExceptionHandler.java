/*
 * Coroutine exception handler for the login view model that turns a failure into error text. It is
 * registered under CoroutineExceptionHandler.Key and reads an HTTP status only from a
 * HandledHttpException. For statuses 401 and 422 it sets the view model's inline error fields, and
 * for every other failure it calls showError with a title and a message.
 */
package fi.melranex.refactor.authentication;

import app.ui.helpers.BrandResources;

import kotlinx.coroutines.CoroutineExceptionHandler;


import fi.melranex.sharedlogic.api.model.HandledHttpException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class AuthenticationExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final AuthenticationLoginViewModel viewModel;

    public AuthenticationExceptionHandler(AuthenticationLoginViewModel authenticationLoginViewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = authenticationLoginViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        AuthenticationLoginViewModel authenticationLoginViewModel = this.viewModel;
        authenticationLoginViewModel.getClass();
        HandledHttpException handledHttpException = th instanceof HandledHttpException ? (HandledHttpException) th : null;
        // Any other throwable, or an HTTP exception without a code, leaves the status null.
        Integer valueOf = handledHttpException != null ? handledHttpException.getStatusCode() : null;
        BrandResources brandResources = authenticationLoginViewModel.getResources();
        if ((valueOf == null || valueOf.intValue() != 401) && (valueOf == null || valueOf.intValue() != 422)) {
            String resourceString = brandResources.getResourceString(2132017527);
            StringBuilder sb = new StringBuilder();
            sb.append(brandResources.getResourceString(2132017526));
            // The status is appended after a space when known: a 500 gives the message text
            // followed by " 500", and a null status gives the text alone.
            sb.append(valueOf != null ? " " + valueOf : "");
            AuthenticationLoginViewModelShowErrorKt.showError(authenticationLoginViewModel, resourceString, sb.toString());
            return;
        }
        String resourceString2 = brandResources.getResourceString(2132017893);
        authenticationLoginViewModel.getErrorMessage().setValue(resourceString2);
        authenticationLoginViewModel.getErrorMessages().setValue(" ");

    }
}
