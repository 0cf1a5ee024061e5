package fi.melranex.ui.common

import androidx.databinding.DataBindingUtil
import app.databinding.NavigationBinding2
import fi.melranex.refactor.navigation.CommonDialogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.controllers
import standin.signInFromStart
import standin.turnMainLooperUntil

/**
 * The common error dialog: an error that the app's calls report (her session refused on the stand-in) opens it on the
 * main screen; a press on its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ErrorDialogOnMainScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aReportedErrorOpensTheErrorDialog() {
        val (main, host) = signInFromStart(clients)
        fun dialog() = host.childFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().firstOrNull()
        clients.backend.expireAccessTokens()
        clients.backend.revokeRefreshTokens()
        // She leaves the app and comes back to it.
        controllers.getValue(main).pause().resume()

        turnMainLooperUntil { dialog()?.view != null }
        val binding = DataBindingUtil.findBinding<NavigationBinding2>(dialog()!!.requireView())!!
        binding.executePendingBindings()
        // The refused refresh's logout carries no code: the message says no empty "Code:".
        turnMainLooperUntil { !dialog()!!.requireDialog().window!!.decorView.isLayoutRequested }
        standin.screenshot(dialog()!!.requireDialog(), java.io.File("target/readable/refresh-refused.png"))
        assertTrue(binding.titleText.text.toString() == "Error" && binding.messageText.text.isNotBlank() && "Code:" !in binding.messageText.text)

        binding.positiveButton.performClick()
        turnMainLooperUntil { dialog() == null }
    }
}
