package fi.melranex.features.ixretra

import android.content.Context
import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import app.activityresult.SinglePermissionRequest
import app.config2.AppConfig
import app.network.NetworkModule
import app.state.StateHolder
import app.ui.RequestErrorState
import fi.melranex.core.data.store.memory.MemoryStore
import fi.melranex.core.data.store.reactive.BoundedReactiveStore
import fi.melranex.core.data.store.reactive.ReactiveValue
import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError
import fi.melranex.features.profile.fragment.HomeChargerLocationEditable
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerLocalDataSource
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import homecharger.HomeChargerCalls
import ixretra.AddHomeChargerRequestBody
import ixretra.GetHomeChargerMonthlyStatResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import reporting.RetrofitFactory
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.turnMainLooperUntil
import storage.KeyMapper
import standin.throwingReporter

// Job 19's code check: a charger code typed in the home setup is checked with the backend, and a code that an account
// already holds is refused (HomeSetupFromHomeTabTest takes a free code on from the app's start).
@RunWith(RobolectricTestRunner::class)
class HomeSetupCodeTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun aHeldCodeIsRefused() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The shared AppConfig context is set to the Robolectric application before the view model
        // and its parts are built.
        AppConfig.appContext = context
        val api = clients.signedInApi()
        // A stat with no start time falls back to an empty-string key.
        val byStartTime = KeyMapper { stat: GetHomeChargerMonthlyStatResponse -> stat.startTime ?: "" }
        val calls = HomeChargerCalls(HomeChargerRepositoryImpl(NetworkModule(api),
            HomeChargerLocalDataSource(BoundedReactiveStore(MemoryStore(byStartTime), byStartTime), ReactiveValue(StateHolder()))))
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        // Account, support, loading dialog and navigation take no part in checking a code.
        val viewModel = HomeSetupViewModel(HomeChargerLocationEditable(Geocoder(context)), null, calls, calls, calls,
            null, null, SolidLoadingClicks(), CameraPermissionViewModel(SinglePermissionRequest()))

        // The code is added to the signed-in account before it is submitted, so it is already held
        // when the view model checks it.
        runBlocking { api.addHomeCharger(AddHomeChargerRequestBody("HASH-2")) }
        viewModel.submitCode("HASH-2")
        // The check finishes later, so the main looper is turned until the code flow leaves its
        // earlier state for an error.
        turnMainLooperUntil { viewModel.codeFlow.value is RequestErrorState }
        // The error must be the specific already-added case, not just any failed request.
        assertEquals(HomeSetupRequestError.ChargerIsAlreadyAddedToAnotherAccount, (viewModel.codeFlow.value as RequestErrorState).error)
    }
}
