package fi.melranex.features.profile.account

import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordFragment
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordFragment
import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerFragment
import app.auth.models.LoginInitRequest
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.ui.main.MainHostFragment
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.openAccountScreen
import standin.opened
import standin.runTurningMainLooper
import standin.screenshot
import standin.shownText
import standin.turnMainLooperUntil
import standin.assertShownInWindow

/** Job 30: the profile hub opens her account screen, which shows her contact details from the stand-in; its change-password option opens the change-password steps, which change it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountManagementTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubOpensHerAccount() {
        // From the app's start, signed in through the login form: the Profile tab's "My account" row opens her account screen.
        val (main, host, screen) = openAccountScreen(clients)
        val shots = File("target/readable")
        screenshot(main, File(shots, "account.png"))
        // Its option rows are laid out on the screen, under her details.
        assertShownInWindow(shownText(screen, main.getString(R.string.account_option_change_password)))

        shownText(screen, main.getString(R.string.account_option_change_password))!!.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is MainHostFragment }
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddOldPasswordFragment && it.view != null } }

        // Job 31: her old password (a wrong one shows the error), then the new one; the steps act on their container's
        // view model, so saving closes the flow on her account screen, and the stand-in takes the new password.
        screenshot(main, File(shots, "old-password.png"))
        // The flow's close shows a picture and says what it does (issue 76.3).
        standin.assertButtonsSayWhatTheyDo(opened(main.supportFragmentManager).first { it is ChangePasswordContainerFragment }.requireView())
        assertShownInWindow((opened(main.supportFragmentManager).first { it is AddOldPasswordFragment } as AddOldPasswordFragment).requireView())
        val old = (opened(main.supportFragmentManager).first { it is AddOldPasswordFragment } as AddOldPasswordFragment).binding.oldPassword!!
        old.password.value = "wrong-pass"
        turnMainLooperUntil { old.confirmButtonEnabled.value }
        old.confirmPassword()
        turnMainLooperUntil { old.errorMessage.value.isNotEmpty() }
        assertEquals(main.getString(R.string.old_password_verification_failed), old.errorMessage.value)
        old.password.value = "secret-123"
        turnMainLooperUntil { old.confirmButtonEnabled.value }
        old.confirmPassword()
        turnMainLooperUntil { opened(main.supportFragmentManager).any { it is AddNewPasswordFragment && it.view != null } }
        screenshot(main, File(shots, "new-password.png"))
        // Her new password's field shows its show-or-hide control, with its picture and words (issue 97.5); her tap on it,
        // where it is drawn, shows what she typed, and another hides it again.
        val newView = opened(main.supportFragmentManager).first { it is AddNewPasswordFragment }.requireView()
        val newField = newView.requireViewById<android.widget.EditText>(R.id.layoutEditText)
        val toggle = newView.requireViewById<android.widget.ImageView>(R.id.passwordIcon)
        newField.setText("better-456")
        turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
        assertShownInWindow(toggle)
        assertTrue(toggle.drawable != null && toggle.contentDescription == main.getString(R.string.password_show_or_hide))
        standin.tapAsShown(toggle)
        turnMainLooperUntil { newField.transformationMethod == null }
        screenshot(main, File(shots, "new-password-shown.png"))
        // Shown, the control's word says so beside its picture, and her tap on the word hides it again.
        val word = newView.requireViewById<android.widget.TextView>(R.id.passwordSwitch)
        turnMainLooperUntil { !main.window.decorView.isLayoutRequested }
        assertShownInWindow(word)
        assertTrue(word.text == main.getString(R.string.hide_password) && word.right <= toggle.left)
        standin.tapAsShown(word)
        turnMainLooperUntil { newField.transformationMethod is android.text.method.PasswordTransformationMethod }
        screenshot(main, File(shots, "new-password-hidden.png"))
        val new = (opened(main.supportFragmentManager).first { it is AddNewPasswordFragment } as AddNewPasswordFragment).viewModel
        new.password.value = "better-456"
        new.confirmPassword()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is AccountManagementFragment }
        runTurningMainLooper {
            ApiTokensImpl(clients.client(ApiVersion.Tokens, null)).loginInit(LoginInitRequest("ann@example.com", "better-456", "better-456"))
        }
    }
}
