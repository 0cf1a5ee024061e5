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
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.bindingIn
import standin.openAccountScreen
import standin.opened
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

// Job 30: her account's edit form opens the email change: the new address, then her password; a wrong one is
// refused (the password step stays, marked wrong); with the right one the stand-in takes the new address and the
// change closes.
@RunWith(RobolectricTestRunner::class)
class ChangeEmailTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun emailChangesOnlyWithTheRightPassword() {
        val (main, _, account) = openAccountScreen(clients)
        val api = ApiV4Impl(clients.authClient(ApiVersion.Version4), { it.toString() })
        bindingIn(account, AccountBinding::class.java)!!.firstOptionButton.performClick()
        val edit = shown<EditAccountFragment>(main)
        bindingIn(edit.requireView(), ProfileAccountBindingBase::class.java)!!.infoContainerLandscape.performClick()

        val newEmail = bindingIn(shown<EditEmailNewEmailFragment>(main).requireView(), ProfileEditTextBinding::class.java)!!
        newEmail.input.editText.setText("new@example.com")
        newEmail.commandBar!!.rootLayout.performClick()
        val password = bindingIn(shown<EditEmailPasswordFragment>(main).requireView(), ProfileBinding::class.java)!!
        turnMainLooperUntil { password.nameField.isShown }
        val wrong = password.nameField.requireViewById<TextView>(R.id.layoutError)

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
    }

    private inline fun <reified T : Fragment> shown(main: FragmentActivity): T {
        var found: T? = null
        turnMainLooperUntil { found = opened(main.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }; found != null }
        return found!!
    }
}
