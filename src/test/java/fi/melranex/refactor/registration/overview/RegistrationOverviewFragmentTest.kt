package fi.melranex.refactor.registration.overview

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.account.ui.LocationStore
import app.activityresult.ComponentActivityBinding
import app.databinding.OverviewBindingBase
import app.domain.models.RegistrationData
import app.helpers.Asset
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.registration.ui.CountryResidenceFilter
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import app.util2.PasswordStrengthChecker
import app.util2.SpanHighlighter
import app.auth.models.LoginInitRequest
import fi.melranex.R
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import fi.melranex.sharedlogic.refactored.domain.usecase.RequestRegisterNewCustomer
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SessionRepositoryRef
import repository.wrappers.VehicleRepository
import standin.StandInClients
import standin.hostedNavHost
import standin.runTurningMainLooper
import standin.throwingReporter
import standin.turnMainLooperUntil
import store.RegistrationState

/** Job 4's last step: on the overview, accepting the terms and tapping the button creates the account on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationOverviewFragmentTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun acceptingTheTermsAndCreatingTheAccountRegistersTheCustomer() {
        val host = hostedNavHost {
            fragment<Fragment>(1)
            fragment<RegistrationOverviewFragment>(R.id.overviewFragment)
            fragment<Fragment>(2)
            fragment<Fragment>(3)
            action(R.id.action_global_solidLoadingDialog) { destinationId = 2 }
            action(R.id.action_registration_to_complete) { destinationId = 3 }
        }
        stopKoin(); startKoin { modules(module {
            single { throwingReporter }
            single<NavControllerSource> { ActivityNavProvider(host.requireActivity()) }
        }) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val repository = RegistrationRepositoryImpl(RegistrationState(), RegistrationRemoteDataSource(api))
        val tracker = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        val auth = clients.signedInAuth(clients.store)
        val strings = RetrieveResourceStrings(clients.accounts())
        val navigator = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), tracker, strings).also { it.attach(host) }
        val sellers = SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null))))
        val support = SupportViewModel(SupportTypeProvider(tracker, strings,
            RetrieveSellerAssets(sellers, IsLoggedInUseCase(auth))), navigator, tracker)
        val filter = CountryResidenceFilter(BrandResources(context), PasswordStrengthChecker(context), SpanHighlighter(context),
            LocationStore(), PriceFormatter)
        val container = RegistrationContainerViewModel(filter, RegisterCallbackUseCase(repository), VehicleRepository(repository),
            navigator, SolidLoadingClicks(), support)
        loadKoinModules(module {
            factory {
                RegistrationOverviewViewModel(container, filter, DeviceStateSource(repository), SessionRepositoryRef(repository),
                    RegisterCallbackUseCase(repository), RequestRegisterNewCustomer(repository, DeviceStateSource(repository)),
                    BrandResources(context), navigator, SolidLoadingClicks())
            }
        })
        // What the earlier steps leave: the seller's service description and the form's data.
        runTurningMainLooper { repository.getServiceDescriptionStream("1") }
        repository.state.customer.value = RegistrationData(sellerId = "1", email = "cy@example.com", firstName = "Cy",
            lastName = "Lee", password = "secret-123")

        host.navController.navigate(R.id.overviewFragment)
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment?.view != null }
        val overview = host.childFragmentManager.primaryNavigationFragment as RegistrationOverviewFragment
        val binding = overview.binding as OverviewBindingBase
        turnMainLooperUntil { binding.title1.text.toString() == "cy@example.com" }
        assertFalse(binding.button.isEnabled)
        MelranexCheckbox.toggle(binding.secondCheckbox)
        turnMainLooperUntil { binding.button.isEnabled }
        binding.button.performClick()

        turnMainLooperUntil { host.navController.currentDestination?.id == 3 }
        val login = runTurningMainLooper {
            ApiTokensImpl(clients.client(ApiVersion.Tokens, null)).loginInit(LoginInitRequest("cy@example.com", "secret-123", "secret-123"))
        }
        assertTrue(login.accessToken.token.isNotEmpty())
    }
}
