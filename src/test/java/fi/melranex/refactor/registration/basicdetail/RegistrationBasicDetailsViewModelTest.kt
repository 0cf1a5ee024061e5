package fi.melranex.refactor.registration.basicdetail

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavAction
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.account.ui.LocationStore
import app.domain.models.RegistrationData
import app.activityresult.ComponentActivityBinding
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.state.StateHolder
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import repository.wrappers.ChargeRepositoryRef
import repository.wrappers.DeviceRepositoryRef
import app.registration.ui.CountryResidenceFilter
import app.ui.helpers.BrandResources
import app.util2.PasswordStrengthChecker
import app.util2.SpanHighlighter
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import app.ui.helpers.PriceFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import standin.StandInClients
import standin.throwingReporter
import standin.turnMainLooperUntil
import store.RegistrationState

/** The basic-details step: what is typed lands in the registration data, and Next waits for both names and a valid email. */
@RunWith(RobolectricTestRunner::class)
class RegistrationBasicDetailsViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun nextWaitsForAValidEmail() {
        stopKoin(); startKoin { modules(module { single { throwingReporter } }) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val repository = RegistrationRepositoryImpl(RegistrationState(), RegistrationRemoteDataSource(api))
        val filter = CountryResidenceFilter(BrandResources(context), PasswordStrengthChecker(context), SpanHighlighter(context),
            LocationStore(), PriceFormatter)
        val viewModel = RegistrationBasicDetailsViewModel(null, filter, DeviceStateSource(repository), RegisterCallbackUseCase(repository),
            null, null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.firstNameField.value = "Ann"
        viewModel.lastNameField.value = "Lee"
        viewModel.emailField.value = "ann@"
        turnMainLooperUntil { repository.state.customer.value?.email == "ann@" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Lee", repository.state.customer.value?.lastName)
        assertFalse(viewModel.details.value.nextEnable)
        viewModel.emailField.value = "ann@example.com"
        turnMainLooperUntil { viewModel.details.value.nextEnable }
    }

    @Test
    fun aMobileThatIsRegisteredIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
        }.apply { putAction(2131363738, NavAction(2)) }
        stopKoin(); startKoin { modules(module { single { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(activity) } }) }
        runBlocking {
            clients.client(ApiVersion.Tokens, null).post("/customers/register") {
                setBody(mapOf("email" to "bo@example.com", "password" to "secret-123", "mobile" to "+358401234567"))
            }
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val repository = RegistrationRepositoryImpl(RegistrationState(), RegistrationRemoteDataSource(api))
        val accounts = AccountRepositoryImpl(AccountRemoteDataSource(ApiV1Impl(clients.client(ApiVersion.Version1, null)), api),
            AccountLocalDataSource(clients.store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())))
        val tracker = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        val navigator = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), tracker, RetrieveResourceStrings(accounts))
            .also { it.attach(host) }
        val filter = CountryResidenceFilter(BrandResources(context), PasswordStrengthChecker(context), SpanHighlighter(context),
            LocationStore(), PriceFormatter)
        val viewModel = RegistrationBasicDetailsViewModel(null, filter, DeviceStateSource(repository), RegisterCallbackUseCase(repository),
            ChargeRepositoryRef(repository), DeviceRepositoryRef(repository), null, navigator)
        // The seller asks for a phone number.
        repository.state.customer.value = RegistrationData(showPhoneNumber = true)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.mobileField.value = "+358 40 1234567"
        turnMainLooperUntil { repository.state.customer.value?.mobile == "+358401234567" }

        viewModel.submit()
        turnMainLooperUntil { host.navController.currentDestination?.id == 2 }
    }
}
