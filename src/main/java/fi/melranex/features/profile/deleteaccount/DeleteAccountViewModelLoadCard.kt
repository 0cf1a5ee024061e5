package fi.melranex.features.profile.deleteaccount

import kotlinx.coroutines.flow.j

/** Refreshes the card the screen shows (the binding reads errorMessage as the card's displayable). */
internal fun DeleteAccountViewModel.loadCard() = launchJob {
    // Remote fetch precedes getFirstCard; with no card, errorMessage stays unchanged.
    paymentRepository.fetchCardsInfoFromRemote()
    paymentRepository.getFirstCard()?.let {
        errorMessage.j(userConfig.toCardUiModel(it, true, true))
    }
}
