package fi.melranex.ui.main

import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import kotlinx.coroutines.flow.first
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openAccountScreen
import standin.opened
import standin.runTurningMainLooper
import standin.shownText
import standin.turnMainLooperUntil

/** Job 5: signed in from the app's start, her account screen's sign-out asks to confirm; confirming signs her out, on the stand-in and in the app. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun confirmingTheSignOutSignsHerOut() {
        val (main, _, account) = openAccountScreen(clients)
        // The token the app itself stored, read from the Koin AuthLocalDataSource.
        val token = runTurningMainLooper { GlobalContext.get().get<AuthLocalDataSource>().userToken.first() }
        val withHerToken = ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() })
        // Succeeds before sign-out, so the failure further down can only come from the sign-out.
        runTurningMainLooper { withHerToken.getUserData() }
        // shownText returns null until the text is on screen, so the wait lasts until the button
        // can be found.
        turnMainLooperUntil { shownText(account, main.getString(R.string.auth_sign_out)) != null }
        shownText(account, main.getString(R.string.auth_sign_out))!!.performClick()

        var dialog: CommonDialogFragment? = null
        turnMainLooperUntil { dialog = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }; dialog != null }
        dialog!!.binding.positiveButton.performClick()

        val isLoggedIn = GlobalContext.get().get<RetrieveIsLoggedIn>()
        // The logged-in flow is read again on each turn until it gives false.
        turnMainLooperUntil { !runTurningMainLooper { isLoggedIn.isLoggedIn().first() } }
        // The stand-in took her POST /logout: her token is refused.
        assertTrue(runTurningMainLooper { runCatching { withHerToken.getUserData() } }.isFailure)
        assertFalse(runTurningMainLooper { isLoggedIn.isLoggedIn().first() })
    }
}
