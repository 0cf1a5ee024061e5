package fi.melranex.refactor.authentication

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AuthScreenBinding
import app.databinding.NavigationBinding2
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.ui.main.MainActivity
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.opened
import standin.runTurningMainLooper
import standin.screenshot
import standin.shownText
import standin.turnMainLooperUntil
import java.io.File

/**
 * Job 2 with two accounts: ann's email is registered with two sellers; from the app's start, her login lists both to
 * pick from; the one its seller has disabled is refused with the disabled account's error, the other signs her in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelectAccountTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun herTwoAccountsArePickedFromAndTheDisabledOneIsRefused() {
        clients.registerAnn()
        runTurningMainLooper {
            clients.client(ApiVersion.Tokens, null).post("/customers/register") {
                setBody(mapOf("sellerId" to "2", "email" to "ann@example.com", "password" to "secret-123", "nameFirst" to "Ann"))
            }
        }
        clients.backend.setAccountState("ann@example.com", 1, true, false)
        // From the start: the Profile tab, its sign-in section, the login form and its Sign in.
        val login = standin.openLoginFromStart().second.get()
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? AuthenticationLoginFragment)?.view != null }
        val form = (host.childFragmentManager.primaryNavigationFragment as AuthenticationLoginFragment).binding as AuthScreenBinding
        form.emailInput.setText("ann@example.com")
        form.passwordInput.setText("secret-123")
        val signIn = login.getString(R.string.sign_in)
        turnMainLooperUntil { form.executePendingBindings(); shownText(form.root, signIn)?.isEnabled == true }
        shownText(form.root, signIn)!!.performClick()

        // The pick lists both of her accounts.
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? AuthenticationSelectAccountFragment)?.view != null }
        val pick = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        turnMainLooperUntil { shownText(pick, "Melranex") != null && shownText(pick, "Nordic Charge") != null }
        screenshot(login, File("target/select-account.png"))
        standin.assertButtonsSayWhatTheyDo(pick)
        fun row(name: String) = generateSequence(shownText(pick, name)) { it.parent as? View }.first { it.parent is RecyclerView }

        // The disabled one: its error, with one answer, OK, which closes it.
        row("Melranex").performClick()
        fun dialog() = opened(login.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull()
        turnMainLooperUntil { dialog()?.view != null }
        val error = DataBindingUtil.findBinding<NavigationBinding2>(dialog()!!.requireView())!!.apply { executePendingBindings() }
        assertEquals("Account disabled", error.titleText.text.toString())
        assertEquals(login.getString(R.string.account_disabled_message), error.messageText.text.toString())
        screenshot(dialog()!!.requireDialog(), File("target/readable/pick-disabled-account.png"))
        assertEquals(listOf("OK"), listOf(error.positiveButton, error.negativeButton).filter { it.isShown }.map { it.text.toString() })
        error.negativeButton.performClick()
        turnMainLooperUntil { dialog() == null }
        assertEquals(0, clients.backend.served("POST /ev-driver/login/redeem"))

        // The other signs her in with that seller and opens the main screen.
        row("Nordic Charge").performClick()
        var started: Intent? = null
        turnMainLooperUntil { started = shadowOf(login).nextStartedActivity; started != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertEquals(1, clients.backend.served("POST /ev-driver/login/redeem"))
    }
}
