/*
 * View model for the add card screen that keeps navigation, card data and payment method retrieval
 * objects; close uses only the navigation one.
 */
package fi.melranex.features.payment.fragment;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import fi.melranex.features.payment.AddCardViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods;

public final class PaymentAddCardViewModel extends BaseViewModel {

    public final NavigationViewModel attachable;

    public final AddCardViewModel paymentData;

    public final RetrieveOtpPaymentMethods paymentDomain;

    public PaymentAddCardViewModel(NavigationViewModel navigationViewModel, AddCardViewModel addCardViewModel, RetrieveOtpPaymentMethods retrieveOtpPaymentMethods) {
        super(0);
        this.attachable = navigationViewModel;
        this.paymentData = addCardViewModel;
        this.paymentDomain = retrieveOtpPaymentMethods;
    }

    public final void close() {
        // The lambda is the suspend block: it calls attachable.closeCurrentNow with the
        // coroutine's continuation, so the screen closes inside the launched coroutine while close
        // itself returns at once.
        CoroutineBuildersKt.launch(this, null, (scope, continuation) -> attachable.closeCurrentNow((kotlin.coroutines.Continuation) continuation), 3);
    }
}
