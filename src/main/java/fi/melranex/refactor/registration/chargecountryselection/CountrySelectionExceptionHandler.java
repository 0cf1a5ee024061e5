/*
 * Turns failures in country selection coroutines into feedback for the user. A CountryNotSelected
 * exception makes the host show an error asking the user to select a country. Any other exception
 * goes to the fallback handler, or is rethrown unchecked when there is none.
 */
package fi.melranex.refactor.registration.chargecountryselection;

import app.registration.ui.ErrorUi;

import kotlinx.coroutines.CoroutineExceptionHandler;

import fi.melranex.R;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine exception handler for the country selection step. It is registered under
 * CoroutineExceptionHandler.Key, so a coroutine context holds at most one such handler.
 */
public final class CountrySelectionExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final RegistrationCountrySelectionViewModel viewModel;
    public final CoroutineExceptionHandler fallbackHandler;

    /**
     * fallbackHandler may be null; handleException then rethrows every exception that is not
     * CountryNotSelected.
     */
    public CountrySelectionExceptionHandler(RegistrationCountrySelectionViewModel viewModel, CoroutineExceptionHandler fallbackHandler) {
        super(CoroutineExceptionHandler.Key);

        this.viewModel = viewModel;
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (!(exception instanceof Throwable)) {
            throw sneakyThrow(exception);
        } else if (exception instanceof RegistrationCountrySelectionViewModel.CountryNotSelected) {
            viewModel.getHost().showError(new ErrorUi(
                        viewModel.getCountryRepository().getResources().getResourceString(R.string.select_a_country),
                        null
                ));
        } else if (fallbackHandler != null) {
            // The fallback receives the delegate scope's context, not the context the exception
            // arose in.
            fallbackHandler.handleException(viewModel.getDelegate().getScope().getCoroutineContext(), exception);
        } else {
            throw sneakyThrow(exception);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves unchanged; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
