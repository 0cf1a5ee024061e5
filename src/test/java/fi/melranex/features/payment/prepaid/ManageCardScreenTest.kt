package fi.melranex.features.payment.prepaid

import app.payment.cards.Loading
import app.payments.card.CardUiMapper
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import fi.melranex.features.profile.main.ProfileFixture
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.runTurningMainLooper

/** Managing the card (job 26): the backend's card is shown as the screen maps it, and confirming its removal removes it there. */
@RunWith(RobolectricTestRunner::class)
class ManageCardScreenTest : ProfileFixture() {

    @Test
    fun cardIsShownAndRemoved() {
        clients.backend.addCard("ann@example.com", "4242")
        runTurningMainLooper { cards.fetchCardsInfoFromRemote() }
        val viewModel = PrepaidOrPostpaidCustomerManageCardViewModel(cards, RetrieveUser(accounts), chain.logic,
            CardUiMapper(BrandResources(context)), BrandResources(context), navigation,
            SupportViewModel(SupportTypeProvider(chain.analytics, RetrieveResourceStrings(accounts), sellers), navigation, chain.analytics),
            SolidLoadingClicks(), PriceFormatter)

        // As the screen does on resume: its card row shows the first card.
        viewModel.cardInfo.value = viewModel.cardUiMapper.toCardUiModel(viewModel.paymentRepository.firstCard!!, isLimose = false, isTwintTheme = false)
        assertEquals("XXXX XXXX XXXX 4242", viewModel.cardInfo.value?.number)

        // The removal dialog's confirmation.
        runTurningMainLooper { viewModel.removeCardConfirmed() }
        assertEquals(Loading.instance, viewModel.results.value)
        assertTrue(runTurningMainLooper { api.getPrepaidCard() }.cards.orEmpty().isEmpty())
    }
}
