package fi.melranex.features.profile.deleteaccount

import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.models.LoginInitRequest
import app.databinding.DeleteAccountBinding
import app.databinding.DeleteAccountBinding3
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.auth.domain.RetrieveIsLoggedIn
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import kotlinx.coroutines.flow.first
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import standin.StandInClients
import standin.openAccountScreen
import standin.screenshot
import standin.opened
import standin.runTurningMainLooper
import standin.shownText
import standin.turnMainLooperUntil
import standin.turnMainLooperFor
import standin.runFromStart
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AppCompatActivity
import standin.assertShownInWindow

/**
 * Job 32: from her account screen she cancels her contract with her password: the stand-in ends her account (she can
 * no longer sign in), and the success screen's confirm signs the app out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteAccountTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun cancellingTheContractEndsHerAccountAndSignsOut() {
        val (main, _, account) = openAccountScreen(clients) {
            clients.backend.setPlan("ann@example.com", "Prepaid")
            clients.backend.addCard("ann@example.com", "4242") // a prepaid plan holds a card, else the main screen asks for one
        }
        shownText(account, main.getString(R.string.account_option_cancel_contract))!!.performClick()

        // The screen opens with no dialog over it; she types her password.
        turnMainLooperUntil { shown<DeleteAccountFragment>(main.supportFragmentManager) != null }
        // Runs the looper a further second after the screen appears, so a dialog posted late would
        // be caught by the check below.
        turnMainLooperFor(1_000)
        assertNull(shown<CommonDialogFragment>(main.supportFragmentManager))
        val screen = DataBindingUtil.findBinding<DeleteAccountBinding>(shown<DeleteAccountFragment>(main.supportFragmentManager)!!.requireView())!!
        screen.nameEdit.setText("secret-123")
        assertTrue(screen.nameEdit.editText.transformationMethod is PasswordTransformationMethod)
        val shots = File("target/readable")
        screenshot(main, File(shots, "delete-account.png"))
        // Flushes pending bindings on every turn, so the button's enabled state reflects the typed
        // password before it is tapped.
        turnMainLooperUntil { screen.executePendingBindings(); screen.header.frame.isEnabled }
        screen.header.frame.performClick()

        turnMainLooperUntil { shown<DeleteAccountSuccessFragment>(main.supportFragmentManager) != null }
        // Signs in with her old password through a new token client; expecting a failure shows the
        // backend really ended the account, not just the app's session.
        val refused = runCatching {
            runTurningMainLooper {
                ApiTokensImpl(clients.client(ApiVersion.Tokens, null)).loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
            }
        }
        assertTrue(refused.isFailure)
        // The app is still signed in here: the deletion alone does not sign it out, only the
        // success screen's confirm does.
        assertTrue(runTurningMainLooper { GlobalContext.get().get<RetrieveIsLoggedIn>().isLoggedIn().first() })

        screenshot(main, File(shots, "delete-account-success.png"))
        assertShownInWindow(shownText(shown<DeleteAccountSuccessFragment>(main.supportFragmentManager)!!.requireView(), main.getString(R.string.delete_account_success_title)))
        DataBindingUtil.findBinding<DeleteAccountBinding3>(shown<DeleteAccountSuccessFragment>(main.supportFragmentManager)!!.requireView())!!
            .confirmButton!!.performClick()
        // Polls until the signed-in flag turns false, reading it in a looper-turning call each
        // time.
        turnMainLooperUntil { !runTurningMainLooper { GlobalContext.get().get<RetrieveIsLoggedIn>().isLoggedIn().first() } }
        assertFalse(runTurningMainLooper { GlobalContext.get().get<RetrieveIsLoggedIn>().isLoggedIn().first() })
        // Signed out, no error dialog shows, and the main screen starts anew.
        turnMainLooperFor(1_000)
        assertNull(shown<CommonDialogFragment>(main.supportFragmentManager))
        // Signing out starts a new activity; it is taken from the old activity's shadow and run
        // from its start, so its own fragment manager can be checked for dialogs.
        val anew = runFromStart(shadowOf(main).nextStartedActivity) as AppCompatActivity
        screenshot(anew, File(shots, "delete-account-signed-out.png"))
        assertNull(shown<CommonDialogFragment>(anew.supportFragmentManager))
    }

    /**
     * Returns the first opened fragment of type T whose view exists, or null if there is none, so
     * a fragment still being built counts as not shown.
     */
    private inline fun <reified T : Fragment> shown(manager: FragmentManager): T? =
        opened(manager).firstOrNull { it is T && it.view != null } as T?
}
