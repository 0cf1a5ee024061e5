package fi.melranex.features.profile.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.AccountBinding
import app.databinding.ProfileAccountBindingBase
import app.databinding.SearchBinding as FragmentCountrySelectBinding
import fi.melranex.R
import fi.melranex.features.widget.phone.CountryCodeSelectorBottomSheet
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import standin.assertReadable
import standin.bindingIn
import standin.annApi
import standin.openAccountScreen
import standin.screenshot
import standin.opened
import standin.turnMainLooperUntil

// Job 30, from the app's start: her account screen's first option opens the edit-account form, filled from the stand-in; it
// refuses an empty first name and sends nothing, and saves a filled one and a new phone number on the backend; her
// phone's country code opens the code sheet.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditAccountSaveTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun emptyFirstNameIsRefusedAndAFilledOneIsSaved() {
        lateinit var api: ApiV4Impl
        val (main, _, account) = openAccountScreen(clients) { api = annApi(clients) }
        bindingIn(account, AccountBinding::class.java)!!.firstOptionButton.performClick()

        var edit: Fragment? = null
        turnMainLooperUntil { edit = opened(main.supportFragmentManager).firstOrNull { it is EditAccountFragment && it.view != null }; edit != null }
        var form = bindingIn(edit!!.requireView(), ProfileAccountBindingBase::class.java)!!
        val viewModel = ViewModelProvider(edit!!.requireParentFragment().requireParentFragment())[EditAccountViewModel::class.java]
        val firstName = viewModel.fieldsByInfo.getValue(EditAccountViewModel.UserInfo.NAME_FIRST)
        turnMainLooperUntil { form.executePendingBindings(); form.emailEditText.getText() == "Ann" }
        screenshot(main, File("target/readable/edit-account.png"))

        // Her phone's country code opens the code sheet that registration uses (action 2131361890); she closes it.
        form.phoneNumberView.binding.iconView.performClick()
        var sheet: CountryCodeSelectorBottomSheet? = null
        turnMainLooperUntil { sheet = opened(main.supportFragmentManager).filterIsInstance<CountryCodeSelectorBottomSheet>().firstOrNull { it.view != null }; sheet != null }
        sheet!!.dismiss()
        turnMainLooperUntil { opened(main.supportFragmentManager).none { it is CountryCodeSelectorBottomSheet } }

        // Her country row opens the country list; she picks Sweden and the form shows it.
        form.bldPanel.root.performClick()
        var countries: CountrySelectFragment? = null
        turnMainLooperUntil { countries = opened(main.supportFragmentManager).filterIsInstance<CountrySelectFragment>().firstOrNull { it.view != null }; countries != null }
        val search = bindingIn(countries!!.requireView(), FragmentCountrySelectBinding::class.java)!!
        assertReadable(main, "country-select", search.recyclerView, search.icon)
        search.searchField.setText("Swed")
        turnMainLooperUntil { search.recyclerView.adapter!!.itemCount == 1 && search.recyclerView.findViewHolderForAdapterPosition(0) != null }
        search.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Back on the form (its view made anew), her row shows it.
        turnMainLooperUntil { form = edit!!.view?.let { bindingIn(it, ProfileAccountBindingBase::class.java) } ?: form; form.executePendingBindings(); form.bldPanel.titleView.text == "Sweden" }
        assertReadable(main, "edit-account-country", form.bldPanel.titleView)

        form.emailEditText.editText.setText("")
        turnMainLooperUntil { firstName.text.value == "" }
        pressSave(form, edit as EditAccountFragment)
        turnMainLooperUntil { firstName.error.value.isNotEmpty() }
        assertEquals(main.getString(R.string.field_required), firstName.error.value)
        assertEquals("Ann", runBlocking { api.getUserData().nameFirst })

        form.emailEditText.editText.setText("Annie")
        viewModel.fieldsByInfo.getValue(EditAccountViewModel.UserInfo.NAME_LAST).text.value = "Smith"
        // Her new phone number goes with them, its digits only.
        form.phoneNumberView.text = "+358 40 1234567"
        // She deletes its leading plus: the plus comes back and her digits stay.
        form.phoneNumberView.text = "358 40 1234567"
        turnMainLooperUntil { viewModel.fieldsByInfo.getValue(EditAccountViewModel.UserInfo.MOBILE).text.value.filter(Char::isDigit) == "358401234567" }
        pressSave(form, edit as EditAccountFragment)
        turnMainLooperUntil { runBlocking { api.getUserData().nameFirst } == "Annie" }
        assertEquals("358401234567", runBlocking { api.getUserData().mobile })
    }

    // The form's Save is its command bar, pressable once she has changed something.
    private fun pressSave(form: ProfileAccountBindingBase, edit: EditAccountFragment) {
        edit.onVisibilityChanged(false) // her keyboard is closed, as its layout listener reports
        turnMainLooperUntil { form.executePendingBindings(); form.commandBar.frame.isEnabled }
        form.commandBar.frame.performClick()
    }
}
