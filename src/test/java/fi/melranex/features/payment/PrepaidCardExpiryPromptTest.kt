package fi.melranex.features.payment

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import standin.signInFromStartWithForm
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/**
 * The card-expiry prompt of a prepaid user (job 26), from the app's start: her card expires this month, so the main
 * screen she is back on from the sign-in prompts her; once she dismisses it, the next check does not prompt her again,
 * whichever half of the month today is.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardExpiryPromptTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aDismissedPromptIsNotShownAgain() {
        fun prompts(host: Fragment) = host.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().mapNotNull { dialog ->
            dialog.view?.let { DataBindingUtil.findBinding<NavigationBinding2>(it) }?.also { it.executePendingBindings() }
                ?.takeIf { it.titleText.text.toString() == dialog.getString(R.string.prepaid_card_expiring_dialog_title) }
        }
        val (_, host) = signInFromStartWithForm(clients, { _, _ -> }, {
            clients.backend.setPlan("ann@example.com", "Prepaid")
            clients.backend.addCard("ann@example.com", "4242", YearMonth.now().format(DateTimeFormatter.ofPattern("yyyyMM")))
        }) { _, tabs ->
            // Back from the sign-in, the main screen prompts her; it checks more than once: she dismisses each prompt
            // shown, until none has come for a second.
            turnMainLooperUntil { prompts(tabs).isNotEmpty() }
            val preferences = GlobalContext.get().get<UserPreferencesFlows>()
            var quietSince = System.currentTimeMillis()
            turnMainLooperUntil {
                prompts(tabs).forEach { it.negativeButton.performClick(); quietSince = System.currentTimeMillis() }
                System.currentTimeMillis() - quietSince > 1_000 &&
                    runBlocking { preferences.userDismissedIsAboutToExpireCard.first() || preferences.isAboutToExpireCardUiShowed.first() }
            }
        }

        runTurningMainLooper { GlobalContext.get().get<PaymentCardsLogic>().maybeShowDialogs() }
        val end = System.currentTimeMillis() + 1_000
        turnMainLooperUntil { System.currentTimeMillis() > end }
        assertTrue(prompts(host).isEmpty())
    }
}
