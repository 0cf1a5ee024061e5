package fi.melranex.features.profile.deleteaccount

import text.toUiText

private suspend fun DeleteAccountViewModel.loadCard() {
    // Remote fetch precedes getFirstCard; with no card, errorMessage stays unchanged.
    paymentRepository.fetchCardsInfoFromRemote()
    paymentRepository.getFirstCard()?.let {
        errorMessage.j(
            userConfig.formatCard(card = it, isHolderSpaceNeeded = true, isSimpleFormat = true)
                .toUiText(),
        )
    }
}
