package listeners

import fi.melranex.features.alravia.PublicFragment

/**
 * Closes one of the map's banners, by its close button or a swipe: 1 the card that is about to
 * expire, 2 the debt, 3 the private chargers, 4 the notice.
 */
class PublicChargeAction(private val fragment: PublicFragment, private val banner: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        when (banner) {
            1 -> viewModel.payment.onIsAboutToExpireCardDismissClicked()
            2 -> viewModel.uiState.debtBannerVisible.value = false
            3 -> viewModel.uiState.privateBannerVisible.value = false
            else -> viewModel.uiState.noticeVisible.value = false
        }
    }
}
