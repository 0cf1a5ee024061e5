package fi.melranex.refactor.navigation

import androidx.appcompat.app.AppCompatActivity
import fi.melranex.R
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.controllers
import standin.openAccountScreen
import standin.runFromStart
import standin.opened
import standin.runTurningMainLooper
import standin.shownText
import standin.turnMainLooperFor
import standin.turnMainLooperUntil
import kotlin.reflect.typeOf

/**
 * The common dialog's answers go to the dialog they were given on: she declines the analytics consent on her first
 * start, then confirms her sign-out; analytics stay off.
 */
@RunWith(RobolectricTestRunner::class)
class CommonDialogAnswerTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    private fun dialog(main: AppCompatActivity): CommonDialogFragment? =
        opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }

    @Test
    fun confirmingALaterDialogLeavesADeclinedConsentDeclined() {
        runTurningMainLooper { clients.store.put("analyticsDialogShown", false) }
        val first = runFromStart() as MainActivity
        // Her first start asks once: she declines, and leaves the app.
        turnMainLooperUntil { dialog(first) != null }
        dialog(first)!!.binding.negativeButton.performClick()
        turnMainLooperUntil { stored("analyticsDialogShown") == true }
        turnMainLooperFor(1_000)
        assertNull(dialog(first))
        controllers.getValue(first).pause().stop()

        // She starts it again, signs in and signs out from her account screen.
        val (main, _, account) = openAccountScreen(clients)
        turnMainLooperUntil { shownText(account, main.getString(R.string.auth_sign_out)) != null }
        shownText(account, main.getString(R.string.auth_sign_out))!!.performClick()
        turnMainLooperUntil { dialog(main) != null }
        dialog(main)!!.binding.positiveButton.performClick()

        val isLoggedIn = GlobalContext.get().get<RetrieveIsLoggedIn>()
        turnMainLooperUntil { !runTurningMainLooper { isLoggedIn.isLoggedIn().first() } }
        turnMainLooperFor(1_000)
        assertNotEquals(true, stored("analyticsEnabled"))
    }

    private fun stored(key: String) = runTurningMainLooper { clients.store.get(key, typeOf<Boolean>()).first() }
}
