/*
 * Refreshes payment method info from the remote source through the navigator when the user is
 * logged in, and otherwise through paymentMethodsUseCase.
 */
package fi.melranex.features.payment

import kotlinx.coroutines.flow.first

internal suspend fun AddCardViewModel.updatePaymentMethodsInfoRequest() {
    if (authUseCase.isLoggedIn().first()) {
        navigator.fetchCardsInfoFromRemote()
    } else {
        paymentMethodsUseCase.refresh()
    }
}
