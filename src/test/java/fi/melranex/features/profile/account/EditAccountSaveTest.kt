package fi.melranex.features.profile.account

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.account.ui.LocationStore
import app.activityresult.ComponentActivityBinding
import app.charging.BrasaRoMapper
import app.config2.AppConfig
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.network.NetworkModule
import app.state.StateHolder
import app.ui.helpers.BrandResources
import app.ui.helpers.PhoneFormatter
import datasource.PaymentLocalDataSource
import fi.melranex.R
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.data.PaymentRepositoryImpl
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRemoteDataSource
import fi.melranex.sharedlogic.feature.rfid.data.BrasaRoRepositoryImpl
import fi.melranex.sharedlogic.feature.rfid.domain.RetrieveBrasaRo
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import localstore.ChargingTagsLocalStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import profile.holder.ProfileHolder
import reporting.RetrofitFactory
import standin.StandInClients
import standin.hostedNavHost
import standin.turnMainLooperUntil
import storage.KeyMapper
import token.TokenStore
import standin.throwingReporter
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileAccountBindingBase

// Job 30: the edit account form refuses an empty first name and sends nothing; a filled one is
// saved on the backend through the update button's body.
@RunWith(RobolectricTestRunner::class)
class EditAccountSaveTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun emptyFirstNameIsRefusedAndAFilledOneIsSaved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        val store = clients.store
        val auth = clients.signedInAuth(store)
        val token = runBlocking { auth.userToken.first() }
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, token), { it.toString() })
        val account = clients.accounts()
        val isLoggedIn = IsLoggedInUseCase(auth)
        val tags = BrasaRoLogic(RetrieveBrasaRo(BrasaRoRepositoryImpl(ChargingTagsLocalStore(), BrasaRoRemoteDataSource(api)), isLoggedIn), BrasaRoMapper(context), isLoggedIn)
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val stats = RetrieveLastMonthStats(HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder()))), isLoggedIn)
        val payments = PaymentRepositoryImpl(ProfileHolder(api), PaymentLocalDataSource(store), TokenStore())
        val logic = AccountInfoLogic(tags, isLoggedIn, stats, RetrieveUser(account), RetrieveOtpPaymentMethods(RetrieveDeviceId(payments), payments))
        // In the app the screens beneath keep the user observed.
        with(logic) { user.launchDefault { } }
        turnMainLooperUntil { logic.user.value != null }

        val host = hostedNavHost {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
            action(R.id.action_global_solidLoadingDialog) { destinationId = 2 }
        }
        val activity = host.requireActivity()
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(activity) }
            single { BrandResources(context) }; single { LocationStore() } }) }
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(account))
        navigation.attach(host)
        val dialogs = SolidLoadingClicks()
        val viewModel = EditAccountViewModel(BrandResources(context), logic, PhoneFormatter,
            RequestUpdateProfile(account, RetrieveUser(account)), LocationStore(), navigation, dialogs)
        val firstName = viewModel.fieldsByInfo.getValue(EditAccountViewModel.UserInfo.NAME_FIRST)
        assertEquals("Ann", firstName.text.value)

        firstName.text.value = ""
        viewModel.launchJob { `EditAccountViewModel$updateClicked$1`(viewModel, null)(this) }
        turnMainLooperUntil { firstName.error.value.isNotEmpty() }
        assertEquals(context.getString(R.string.field_required), firstName.error.value)
        assertEquals("Ann", runBlocking { api.getUserData().nameFirst })

        firstName.text.value = "Annie"
        viewModel.fieldsByInfo.getValue(EditAccountViewModel.UserInfo.NAME_LAST).text.value = "Smith"
        viewModel.launchJob { `EditAccountViewModel$updateClicked$1`(viewModel, null)(this) }
        turnMainLooperUntil { runBlocking { api.getUserData().nameFirst } == "Annie" }

        // The form's layout binds the fields both ways: it shows the saved name, and a typed one
        // reaches the view model.
        val form = DataBindingUtil.inflate<ProfileAccountBindingBase>(activity.layoutInflater, R.layout.fragment_edit_account, null, false)
        form.lifecycleOwner = activity
        form.setPanel(viewModel)
        form.executePendingBindings()
        assertEquals("Annie", form.emailEditText.getText())
        form.emailEditText.editText.setText("Anna")
        turnMainLooperUntil { firstName.text.value == "Anna" }
    }
}
