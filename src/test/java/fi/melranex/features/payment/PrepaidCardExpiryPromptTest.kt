package fi.melranex.features.payment

import androidx.databinding.DataBindingUtil
import app.databinding.NavigationBinding2
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.refactor.navigation.CommonDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.startSignedInMap
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The card-expiry prompt of a prepaid user (job 26): her card expires this month, so the main screen prompts her; once
 * she dismisses it, the next check does not prompt her again, whichever half of the month today is.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardExpiryPromptTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aDismissedPromptIsNotShownAgain() {
        val (controller, host) = startSignedInMap(clients) {
            clients.backend.setPlan("ann@example.com", "Prepaid")
            clients.backend.addCard("ann@example.com", "4242", YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM")))
        }
        val main = controller.get()
        val title = main.getString(R.string.prepaid_card_expiring_dialog_title)
        fun prompts() = host.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().mapNotNull { dialog ->
            dialog.view?.let { DataBindingUtil.findBinding<NavigationBinding2>(it) }?.also { it.executePendingBindings() }
                ?.takeIf { it.titleText.text.toString() == title }
        }

        turnMainLooperUntil { prompts().isNotEmpty() }
        // The app's start checks more than once: she dismisses each prompt shown, until none has come for a second.
        val preferences = GlobalContext.get().get<UserPreferencesFlows>()
        var quietSince = System.currentTimeMillis()
        turnMainLooperUntil {
            prompts().forEach { it.negativeButton.performClick(); quietSince = System.currentTimeMillis() }
            System.currentTimeMillis() - quietSince > 1_000 &&
                runBlocking { preferences.userDismissedIsAboutToExpireCard.first() || preferences.isAboutToExpireCardUiShowed.first() }
        }

        runTurningMainLooper { GlobalContext.get().get<PaymentCardsLogic>().maybeShowDialogs() }
        val end = System.currentTimeMillis() + 1_000
        turnMainLooperUntil { System.currentTimeMillis() > end }
        assertTrue(prompts().isEmpty())
    }
}
