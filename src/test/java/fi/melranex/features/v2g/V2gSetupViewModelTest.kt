package fi.melranex.features.v2g

import app.activityresult.ComponentActivityBinding
import app.v2g.serializers.V2GSettingResponse
import charging2.StartChargingRequestBody
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import standin.ChargeChain
import standin.StandInClients
import standin.runTurningMainLooper
import standin.throwingReporter

// Job 15: the V2G setup screen's model saves the desired charge level and ready-by hour on the stand-in,
// and the next V2G charge asks for them.
@RunWith(RobolectricTestRunner::class)
class V2gSetupViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun savedSettingsReachTheBackendAndTheNextV2gCharge() = runTurningMainLooper {
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter } }) }
        val api = clients.signedInApi()
        val chain = ChargeChain(clients, clients.store, clients.auth, api)
        // Signing in loads the stand-in's settings, which are empty at first.
        withTimeout(10_000) { chain.preferences.v2gDesiredCharge.first { it == 0 } }
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), chain.analytics, RetrieveResourceStrings(clients.accounts()))
        val viewModel = V2gSetupViewModel(chain.preferences, chain.analytics, chain.v2g, chain.context, navigation)

        viewModel.readyByDate.value = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 6) }.time
        viewModel.selectedHour.value = 80
        viewModel.save()
        withTimeout(10_000) { while (api.v2gGetSettings() != V2GSettingResponse(80.0, 6.0)) delay(100) }

        val request = chain.v2g.applyV2gForStartChargeApiIfNeeded(StartChargingRequestBody(id = 1011, connectorId = 1), true)
        assertEquals(80, request.stateOfCharge)
        assertTrue(request.v2g == true && request.timeAvailable!!.isNotEmpty())
    }
}
