package fi.melranex.refactor.registration.countryresidence

import android.content.Intent
import adapters.BinderAdapter
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.account.ui2.LoginToRegistrationAction
import app.databinding.CountryResidenceBinding2
import app.databinding.WelcomeButtonsBinding
import app.domain.models.RegistrationData
import app.ui3.BasePresenterFragment
import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationActivity
import fi.melranex.refactor.registration.host.RegistrationHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.turnMainLooperUntil
import store.RegistrationState

/** Job 4's first step: Register on the welcome screen opens the country-of-residence sheet, whose choice the registration keeps. */
@RunWith(RobolectricTestRunner::class)
class RegistrationCountryResidenceTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun registerOpensTheCountrySheetAndTheChoiceIsKept() {
        // What login's Register starts: the activity, with its action's arguments as extras.
        val intent = Intent(ApplicationProvider.getApplicationContext(), RegistrationActivity::class.java)
            .putExtras(LoginToRegistrationAction(false).a())
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        val nav = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        turnMainLooperUntil { (nav.childFragmentManager.primaryNavigationFragment as? BasePresenterFragment<*>)?.view != null }
        val welcome = nav.childFragmentManager.primaryNavigationFragment as BasePresenterFragment<*>
        (welcome.binding as WelcomeButtonsBinding).viewModel.startRegistrationProcess()
        turnMainLooperUntil { nav.childFragmentManager.primaryNavigationFragment is RegistrationHostFragment }
        val inner = (nav.childFragmentManager.primaryNavigationFragment as Fragment).childFragmentManager.fragments.first()
        turnMainLooperUntil { (inner.childFragmentManager.fragments.firstOrNull() as? RegistrationCountryResidenceFragment)?.view != null }
        val sheet = inner.childFragmentManager.fragments.first() as RegistrationCountryResidenceFragment
        val list = (sheet.binding as CountryResidenceBinding2).countryList
        val adapter = list.adapter as BinderAdapter
        turnMainLooperUntil { adapter.itemCount > 1 }
        // The sheet's second row, as its adapter makes and binds it.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        row.binding.executePendingBindings()
        row.binding.root.performClick()
        val state = GlobalContext.get().get<RegistrationState>()
        turnMainLooperUntil { (state.customer.value as RegistrationData).countryOfResidence.isNotEmpty() }
        turnMainLooperUntil { inner.childFragmentManager.fragments.none { it is RegistrationCountryResidenceFragment } }
        assertEquals(2, (state.customer.value as RegistrationData).countryOfResidence.length)
    }
}
