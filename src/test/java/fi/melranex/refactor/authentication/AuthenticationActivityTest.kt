package fi.melranex.refactor.authentication

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import fi.melranex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.signInFromStart

/** Job 2: from the app's start, the login form signs her in on the stand-in and opens the main screen, with no dialog. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationActivityTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun herPasswordSignsHerIn() {
        // From the app's start: the Profile tab's sign-in section, the login form (its fields labelled, her password
        // hidden), Sign in.
        val (main, host) = standin.signInFromStartWithForm(clients, { login, form ->
            standin.screenshot(login, java.io.File("target/readable/login.png"))
            // Its close button shows a cross and says Close (issue 71.5).
            standin.assertButtonsSayWhatTheyDo(form.backButton)
            assertEquals("Close", form.backButton.contentDescription)
            assertEquals(listOf("Email", "Password"), listOf(form.emailLayout.hint, form.passwordLayout.hint).map { it.toString() })
            assertEquals("Create account", form.helpButton.text.toString())
            org.junit.Assert.assertTrue(form.passwordInput.transformationMethod is android.text.method.PasswordTransformationMethod)
            // Each field holding text shows its end icon, with a picture and what it does (issue 97.4): tapped where
            // drawn, the password's shows her password, the email's clears the email.
            val (clear, eye) = listOf(form.emailLayout, form.passwordLayout).map { it.requireViewById<View>(com.google.android.material.R.id.text_input_end_icon) }
            standin.assertButtonsSayWhatTheyDo(form.root)
            org.junit.Assert.assertTrue(clear.isShown && eye.isShown)
            standin.tapAsShown(eye)
            standin.turnMainLooperUntil { form.passwordInput.transformationMethod == null }
            standin.assertReadable(login, "login-password-shown", form.passwordInput)
            standin.tapAsShown(clear)
            standin.turnMainLooperUntil { form.executePendingBindings(); form.emailInput.text!!.isEmpty() && !clear.isShown }
            standin.assertReadable(login, "login-email-cleared", form.passwordInput)
            form.emailInput.setText("ann@example.com")
            standin.turnMainLooperUntil { form.executePendingBindings(); clear.isShown }
        })
        // The main screen it starts opens on the map, with one bottom bar.
        assertEquals(MainActivity::class.java, main.javaClass)
        fun bars(view: View): Int = (if (view is BottomNavigationView && view.isShown) 1 else 0) +
            ((view as? ViewGroup)?.children?.sumOf { bars(it) } ?: 0)
        assertEquals(1, bars(main.window.decorView))
        standin.screenshot(main, java.io.File("target/readable/sign-in-end.png"))
        // The map's toolbar shows no bare button (issue 71.5).
        standin.assertButtonsSayWhatTheyDo((host.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(0))
    }
}
