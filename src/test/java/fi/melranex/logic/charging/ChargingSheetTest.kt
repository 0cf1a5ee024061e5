package fi.melranex.logic.charging

import charging.CurrentEventData
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.ixretra.HomeLogic
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runTurningMainLooper
import standin.startSignedInMap
import standin.turnMainLooperUntil

// Job 10: while a charge runs on her home charger, the map tab's charging sheet header opens the Home tab.
@RunWith(RobolectricTestRunner::class)
class ChargingSheetTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aHomeChargesSheetHeaderOpensTheHomeTab() {
        var home = 0
        val (_, host) = startSignedInMap(clients) {
            home = runTurningMainLooper {
                ApiV4Impl(clients.authClient(ApiVersion.Version4), { it.toString() }).addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId
            }
        }
        val charges = GlobalContext.get().get<ChargeLogic>()
        runTurningMainLooper {
            GlobalContext.get().get<HomeLogic>().getHomeChargers()
            charges.startCharge(CurrentEventData(stationId = home, evseId = home, isPublicChargerFree = false,
                stationName = null, stationAddress = null, stationCity = null), true)
        }
        turnMainLooperUntil { charges.isCharging.value && runTurningMainLooper { charges.isCurrentChargePrivate.first() } }

        val map = host.childFragmentManager.primaryNavigationFragment as PublicFragment
        map.binding!!.chargingBottomSheet.headerLayout.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is PrivateFragment }
    }
}
