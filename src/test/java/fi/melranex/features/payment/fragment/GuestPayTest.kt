package fi.melranex.features.payment.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.m0_2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.databinding.FullItemBindingImpl
import app.events2.OnUrlLoaded
import app.evse.flow.ActionScanCodeFragmentToScannedEvseResultFragment
import app.helpers.Asset
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.navigation3.OtpFragmentArgs
import app.navigation3.PaymentAddCardFragmentArgs
import app.payments.card.CardUiMapper
import app.reservation.data.Reservation
import app.ui.helpers.BrandResources
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.EventBus
import app.ui.helpers.PriceFormatter
import app.serial.StationEvsesRequestBody
import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.payment.ActiveFlow
import fi.melranex.features.payment.AddCardViewModel
import fi.melranex.features.payment.PaymentCardsApiLogic
import fi.melranex.features.qr.ScannedEvseDisplayableMapper
import fi.melranex.features.qr.ScannedEvseResultFragment
import fi.melranex.features.qr.ScannedEvseResultViewModel
import fi.melranex.logic.DefaultLocationLogic
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.auth.data.AuthRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RequestInitOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.reservation.domain.RetrieveReservations
import fi.melranex.sharedlogic.feature.seller.data.SellerLocalDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRemoteDataSource
import fi.melranex.sharedlogic.feature.seller.data.SellerRepositoryImpl
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import fi.melranex.sharedlogic.feature.support.SupportTypeProvider
import fi.melranex.sharedlogic.refactored.data.local.AuthLocalDataSource
import fi.melranex.sharedlogic.refactored.data.remote.PaymentCardsRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiCommonImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.PaymentCardsRepositoryImpl
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import requests.AuthRequests
import reservationsource.ReservationDataSourceContract
import session.SessionSource
import standin.ChargeChain
import standin.StandInClients
import standin.paymentCardsLogic
import standin.runTurningMainLooper
import standin.throwingReporter
import standin.turnMainLooperUntil
import tariffs.weakly.ui.TariffCellMapper
import tariffs.weakly.ui.WeaklyTariffsCellsMapper

// Job 12: signed out at a one-time-payment charger, the scanned-charger screen offers get-started; its add-card tap opens
// the guest card flow for that charger, whose page the backend hands out unpaid.
@RunWith(RobolectricTestRunner::class)
class GuestPayTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun scannedChargerOpensTheGuestCardPage() {
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val store = clients.store
        val auth = runTurningMainLooper {
            clients.local = AuthLocalDataSource(store).also { it.clearTokens() }
            AuthRepositoryImpl(clients.local, AuthRequests(ApiTokensImpl(clients.client(ApiVersion.Tokens, null))), clients.errors, store).also { clients.auth = it }
        }
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null)) { it.toString() }
        val chain = ChargeChain(clients, store, auth, api)
        AppConfig.appContext = chain.context
        val brand = BrandResources(chain.context)
        val noReservations = object : ReservationDataSourceContract {
            override val reservations = MutableStateFlow<List<Reservation>?>(emptyList())
            override suspend fun refreshReservations() = Unit
        }
        val connectors = m0_2(ViewModelStore(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConnectorViewModel(
                brand, chain.isLoggedIn, WeaklyTariffsCellsMapper(brand, chain.context, PriceFormatter), TariffCellMapper(),
                chain.logic, RetrieveReservations(noReservations, chain.isLoggedIn),
            ) as T
        }, CreationExtras.Empty)
        val strings = RetrieveResourceStrings(clients.accounts())
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, strings)
        val sellers = RetrieveSellerAssets(SellerRepositoryImpl(SellerLocalDataSource(Asset(Json { ignoreUnknownKeys = true })),
            SellerRemoteDataSource(api, ApiCommonImpl(clients.client(ApiVersion.Version4, null)))), chain.isLoggedIn)
        // A charger of the stand-in, as a one-time-payment operator's charger with in-app payment.
        val scanned = runTurningMainLooper { api.submitEvseById(StationEvsesRequestBody("FI*PAR*E1031")) }
        val station = scanned.copy(providers = "Melranex", evses = ArrayList(scanned.evses!!.map { it.copy(oneTimePayment = true, oneTimePaymentInAppEnabled = true) }))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().also { it.get().setTheme(R.style.AppTheme) }
            .start().resume().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        // Fragment 1.3.6 gives Koin no SavedStateHandle: the screens' own arguments stand in for it.
        fun arguments() = SavedStateHandle.createHandle(null, host.navController.currentBackStackEntry?.arguments)
        loadKoinModules(module {
            single { brand }; single { LayoutFeature() }; single { EventBus() }; single { chain.analytics }
            single<NavControllerSource> { ActivityNavProvider(activity) }
            viewModel {
                ScannedEvseResultViewModel(chain.logic, ScannedEvseDisplayableMapper(StationDisplayableMapper(brand, chain.preferences, chain.logic,
                    chain.v2g, DistanceFormatter(brand))), brand, connectors, chain.isLoggedIn, chain.preferences, navigation,
                    SupportViewModel(SupportTypeProvider(chain.analytics, strings, sellers), navigation, chain.analytics),
                    CardUiMapper(brand), arguments(), PriceFormatter)
            }
            viewModel { OtpFragmentArgs(arguments(), DefaultLocationLogic(strings), brand, navigation) }
        })
        host.navController.setGraph(host.navController.createGraph(100, 2) {
            fragment<ScannedEvseResultFragment>(2) { action(2131361991) { destinationId = 3 } }
            fragment<GetStartedFragment>(3) { action(R.id.action_getStartedFragment_to_addCard) { destinationId = 4 } }
            fragment<Fragment>(4)
        }, ActionScanCodeFragmentToScannedEvseResultFragment(station, "FI*PAR*E1031").arguments)
        navigation.attach(host)

        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ScannedEvseResultFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as ScannedEvseResultFragment
        turnMainLooperUntil { screen.viewModel.actionBarVisible.value == ScannedEvseResultViewModel.ActionBarVisible.GetStarted }
        screen.binding.executePendingBindings()
        (screen.binding.itemHolder as FullItemBindingImpl).mRootLayout.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is GetStartedFragment }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(2131362324)!!.performClick()
        turnMainLooperUntil { host.navController.currentDestination?.id == 4 }

        // The add-card screen's flow, as PaymentAddCardFragment reads it: the guest flow for the scanned charger.
        val flow = PaymentAddCardFragmentArgs.fromBundle(host.navController.currentBackStackEntry!!.arguments!!).activeFlow
        assertEquals(screen.viewModel.connectorCount.toString(), (flow as ActiveFlow.OtpAddCardFlow).otp)
        val addCard = AddCardViewModel(paymentCardsLogic(clients, chain, api), chain.isLoggedIn,
            PaymentCardsApiLogic(chain.isLoggedIn, chain.preferences, api, PaymentCardsRepositoryImpl(PaymentCardsRemoteDataSource(api), Dispatchers.IO, api)),
            navigation, RequestInitOtpPayment(chain.deviceId, chain.payments), RetrieveOtpPaymentMethods(chain.deviceId, chain.payments), brand, SessionSource())
        addCard.activeFlow = flow
        addCard.getAddCardUrl()
        turnMainLooperUntil { addCard.addCardUrl.value != null }
        assertTrue(addCard.addCardUrl.value.toString(), (addCard.addCardUrl.value as OnUrlLoaded).url.endsWith("/payment/unpaid"))
    }
}
