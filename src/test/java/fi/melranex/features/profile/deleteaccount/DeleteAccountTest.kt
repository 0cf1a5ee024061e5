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

        // The screen opens under its notice, which she closes; then she types her password.
        turnMainLooperUntil { shown<CommonDialogFragment>(main.supportFragmentManager) != null }
        shown<CommonDialogFragment>(main.supportFragmentManager)!!.requireDialog().onBackPressed()
        turnMainLooperUntil { shown<CommonDialogFragment>(main.supportFragmentManager) == null }
        val screen = DataBindingUtil.findBinding<DeleteAccountBinding>(shown<DeleteAccountFragment>(main.supportFragmentManager)!!.requireView())!!
        screen.nameEdit.setText("secret-123")
        assertTrue(screen.nameEdit.editText.transformationMethod is PasswordTransformationMethod)
        val shots = File("target/readable")
        screenshot(main, File(shots, "delete-account.png"))
        turnMainLooperUntil { screen.executePendingBindings(); screen.header.frame.isEnabled }
        screen.header.frame.performClick()

        turnMainLooperUntil { shown<DeleteAccountSuccessFragment>(main.supportFragmentManager) != null }
        val refused = runCatching {
            runTurningMainLooper {
                ApiTokensImpl(clients.client(ApiVersion.Tokens, null)).loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
            }
        }
        assertTrue(refused.isFailure)
        assertTrue(runTurningMainLooper { GlobalContext.get().get<RetrieveIsLoggedIn>().isLoggedIn().first() })

        screenshot(main, File(shots, "delete-account-success.png"))
        assertShownInWindow(shownText(shown<DeleteAccountSuccessFragment>(main.supportFragmentManager)!!.requireView(), main.getString(R.string.delete_account_success_title)))
        DataBindingUtil.findBinding<DeleteAccountBinding3>(shown<DeleteAccountSuccessFragment>(main.supportFragmentManager)!!.requireView())!!
            .confirmButton!!.performClick()
        turnMainLooperUntil { !runTurningMainLooper { GlobalContext.get().get<RetrieveIsLoggedIn>().isLoggedIn().first() } }
        assertFalse(runTurningMainLooper { GlobalContext.get().get<RetrieveIsLoggedIn>().isLoggedIn().first() })
    }

    private inline fun <reified T : Fragment> shown(manager: FragmentManager): T? =
        opened(manager).firstOrNull { it is T && it.view != null } as T?
}
