/*
 * Builds the registration flow by hand on StandInClients and checks that choosing a charge country
 * leads to the chosen seller's service description. A single RegistrationRepositoryImpl sits
 * behind every repository adapter that the host, the country step and the service-description step
 * receive. The seller id the country step writes is therefore what the description step later
 * reads. The test keeps a fixed order: the country list loads, then Next is emitted, then the
 * seller id appears, and only then is the description step built and refreshed.
 */
package fi.melranex.refactor.registration.servicedescription

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.account.ui.LocationStore
import app.activityresult.ComponentActivityBinding
import app.helpers.Asset
import app.registration.ui.CountryResidenceFilter
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import app.util2.PasswordStrengthChecker
import app.util2.SpanHighlighter
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.refactor.registration.chargecountryselection.RegistrationCountrySelectionViewModel
import fi.melranex.refactor.registration.host.RegistrationContainerViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.data.AccountLocalDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRemoteDataSource
import fi.melranex.sharedlogic.feature.account.data.AccountRepositoryImpl
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV1Impl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import results.SuccessResult
import app.domain.models.ServiceDescription
import reporting.RetrofitFactory
import repository.wrappers.ChargeRepositoryRef
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import repository.wrappers.SaveTokenUseCase
import repository.wrappers.SessionRepositoryRef
import repository.wrappers.VehicleRepository
import standin.StandInClients
import standin.turnMainLooperUntil
import store.RegistrationState

/**
 * Registration's charge-country and service-description steps, in the registration host as Koin builds them: the
 * country step loads the operators from the stand-in and Next puts the chosen seller into the registration; the
 * service description then loads that operator's terms.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationServiceDescriptionViewModelTest {
    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own
     * StandInClients, which tearDown closes.
     */
    private val clients = StandInClients()

    @After
    fun tearDown() {
        // Stopping Koin here leaves no global context behind. Otherwise the next test's startKoin
        // would find one still running.
        stopKoin()
        clients.close()
    }

    @Test
    fun theSellersTermsLoadIntoTheStepAndTheRegistration() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // stopKoin runs first because startKoin throws when a context is already started. The only
        // binding is a RetrofitFactory that drops every reported error and event. It serves code
        // in the flow that looks that type up through Koin rather than taking it as an argument.
        stopKoin(); startKoin { modules(module {
            single<RetrofitFactory> { object : RetrofitFactory {
                override fun reportError(throwable: Throwable, attributes: Map<String, Any?>) = Unit
                override fun reportEvent(name: String, attributes: Map<String, Any?>) = Unit
            } }
        }) }
        // Built with a null token. This one ApiV4Impl instance is shared by the account, seller
        // and registration remote sources.
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val accounts = AccountRepositoryImpl(
            AccountRemoteDataSource(ApiV1Impl(clients.client(ApiVersion.Version1, null)), api),
            AccountLocalDataSource(clients.store, ReactiveValue(StateHolder()), ReactiveValue(StateHolder())),
        )
        val tracker = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        // The same strings and tracker go into the navigator and, through SupportTypeProvider,
        // into the host's SupportViewModel.
        val strings = RetrieveResourceStrings(accounts)
        val navigator = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), tracker, strings)
        // SellerLocalDataSource reads through Asset(Json), while SellerRemoteDataSource uses the
        // shared V4 API plus an ApiCommonImpl on its own V4 client. IsLoggedInUseCase gets the
        // auth that clients.signedInAuth builds on the shared store.
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json)),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), IsLoggedInUseCase(clients.signedInAuth(clients.store)))
        // Every value the test waits on or asserts is read from this RegistrationState through
        // registration.state: chargeCountries, customer and serviceDescriptionResponse.
        val registration = RegistrationRepositoryImpl(RegistrationState(), RegistrationRemoteDataSource(api))
        val countries = CountryResidenceFilter(BrandResources(context), PasswordStrengthChecker(context), SpanHighlighter(context),
            LocationStore(), PriceFormatter)
        // Both steps receive this host. Its nextClicks is what moves the country step on below.
        val host = RegistrationContainerViewModel(countries, RegisterCallbackUseCase(registration), VehicleRepository(registration),
            navigator, SolidLoadingClicks(), SupportViewModel(SupportTypeProvider(tracker, strings, sellers), navigator, tracker))
        // Nothing is called on country after this line. The charge-country load that the next line
        // waits for starts from building the view models.
        val country = RegistrationCountrySelectionViewModel(host, countries, UserPreferencesFlows(clients.store),
            ChargeRepositoryRef(registration), SaveTokenUseCase(registration), VehicleRepository(registration),
            DeviceStateSource(registration), RegisterCallbackUseCase(registration), BrandResources(context), navigator)
        // Next is emitted only once the country list has arrived as a SuccessResult, so the
        // country step has sellers to choose from when it handles the click.
        turnMainLooperUntil { registration.state.chargeCountries.value is SuccessResult }
        host.nextClicks.tryEmit(Unit)
        // Waits until handling Next has put a seller id into the registration's customer. The
        // assertion then expects the seller with id 1.
        turnMainLooperUntil { registration.state.customer.value!!.sellerId.isNotEmpty() }
        assertEquals("1", registration.state.customer.value!!.sellerId)

        // Built only after the seller is chosen, with the same host, navigator and registration,
        // so its load uses the seller id the country step stored.
        val step = RegistrationServiceDescriptionViewModel(host, countries, UserPreferencesFlows(clients.store),
            DeviceStateSource(registration), SessionRepositoryRef(registration), SaveTokenUseCase(registration),
            ChargeRepositoryRef(registration), RegisterCallbackUseCase(registration), navigator)

        step.refresh()
        // The wait ends on either outcome, a page title or the error flag. A failed load therefore
        // stops the wait at once and is reported by assertFalse below.
        turnMainLooperUntil { step.serviceDescription.value.pageTitle.isNotEmpty() || step.error.value }

        assertFalse(step.error.value)
        assertEquals("Your contract is with Melranex", step.serviceDescription.value.pageTitle)
        // The operator's own country, which sets the currency of the registration's prices.
        assertEquals("FI", ((registration.state.serviceDescriptionResponse.value as SuccessResult<*>).data as ServiceDescription).countryCode)
    }
}
