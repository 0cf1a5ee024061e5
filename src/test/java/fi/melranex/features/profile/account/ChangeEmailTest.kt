package fi.melranex.features.profile.account

import app.account.ui.EditEmailNewEmailFragment
import app.databinding.AccountBinding
import app.databinding.ProfileAccountBindingBase
import app.databinding.ProfileBinding
import app.databinding.ProfileEditTextBinding
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fi.melranex.R
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode
import fi.melranex.refactor.navigation.CommonDialogFragment
import standin.assertReadable
import standin.screenshot
import standin.shownText
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.annApi
import standin.bindingIn
import standin.openAccountScreen
import standin.opened
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

// Job 30, from the app's start: her account's edit form opens the email change: the new address, then her password; an
// address that the stand-in refuses shows its error dialog and goes back to the address; a wrong password is
// refused (the password step stays, marked wrong); with the right one the stand-in takes the new address and the
// change closes, and her edit form reads the new address.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeEmailTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun emailChangesOnlyWithTheRightPassword() {
        lateinit var api: ApiV4Impl
        val (main, _, account) = openAccountScreen(clients) { api = annApi(clients) }
        bindingIn(account, AccountBinding::class.java)!!.firstOptionButton.performClick()
        val edit = shown<EditAccountFragment>(main)
        bindingIn(edit.requireView(), ProfileAccountBindingBase::class.java)!!.infoContainerLandscape.performClick()

        val newEmail = bindingIn(shown<EditEmailNewEmailFragment>(main).requireView(), ProfileEditTextBinding::class.java)!!
        val password = bindingIn(shown<EditEmailPasswordFragment>(main).requireView(), ProfileBinding::class.java)!!
        val wrong = password.nameField.requireViewById<TextView>(R.id.layoutError)

        // An address that the stand-in refuses: its error dialog shows, and the change goes back to the new address.
        newEmail.input.editText.setText("not-an-email")
        newEmail.commandBar!!.rootLayout.performClick()
        turnMainLooperUntil { password.nameField.isShown }
        password.nameField.editText.setText("secret-123")
        turnMainLooperUntil { password.panel.frame.isEnabled }
        password.panel.frame.performClick()
        var refusal: CommonDialogFragment? = null
        turnMainLooperUntil { refusal = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }; refusal != null }
        screenshot(refusal!!.requireDialog(), File("target/change-email-refused.png"))
        assertTrue(shownText(refusal!!.requireView(), main.getString(R.string.invalid_email_title)) != null)
        refusal!!.binding.negativeButton.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).none { it is CommonDialogFragment } && newEmail.input.isShown }
        assertEquals("ann@example.com", runTurningMainLooper { api.getUserData().email })

        newEmail.input.editText.setText("new@example.com")
        newEmail.commandBar!!.rootLayout.performClick()
        turnMainLooperUntil { password.nameField.isShown }

        password.nameField.editText.setText("wrong-pass")
        turnMainLooperUntil { password.panel.frame.isEnabled }
        password.panel.frame.performClick()
        turnMainLooperUntil { wrong.text == main.getString(R.string.Password_Incorrect) }
        assertEquals("ann@example.com", runTurningMainLooper { api.getUserData().email })

        password.nameField.editText.setText("secret-123")
        turnMainLooperUntil { password.panel.frame.isEnabled }
        password.panel.frame.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).none { it is EditEmailFragment } }
        assertEquals("new@example.com", runTurningMainLooper { api.getUserData().email })

        // Back on her edit form, it reads her new address (issue 65.4), and her phone field its label.
        val form = bindingIn(shown<EditAccountFragment>(main).requireView(), ProfileAccountBindingBase::class.java)!!
        form.executePendingBindings()
        assertEquals("new@example.com", form.header2.text.toString())
        val phone = form.phoneNumberView.binding.inputLayout
        assertEquals(main.getString(R.string.phone_number), phone.hint)
        assertReadable(main, "edit-account-new-email", form.header2, phone)
    }

    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T {
        var found: T? = null
        turnMainLooperUntil { found = opened(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found!!
    }
}
