package standin

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.auth.models.LoginInitRequest
import app.auth.models.LoginRedeemBody
import charging2.StartChargingRequestBody
import charging2.StationStopRequest
import fi.melranex.R
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiTokensImpl
import fi.melranex.features.profile.brasaro.BrasaRoListFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.features.profile.receipts.ReceiptsListFragment
import fi.melranex.features.profile.receipts.container.ReceiptsHostFragment
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import rfidtag.RfidResponse

/** Signs ann in from the app's start with one tag (0A1B2C3D, "Car tag"), then [others], and taps the hub's tags row; hands on her api and the tabs' host once the list shows. */
fun openTagList(clients: StandInClients, vararg others: RfidResponse): Pair<ApiV4Impl, Fragment> {
    lateinit var api: ApiV4Impl
    val (_, host) = openHubFromStart(clients) {
        api = annApi(clients)
        runTurningMainLooper { (listOf(RfidResponse("0A1B2C3D", "Car tag")) + others).forEach { api.addRfid(it) } }
    }
    tapHubRow(host) { it.tagsLayout }
    turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? BrasaRoListFragment)?.view != null }
    return api to host
}

/** Signs ann in from the app's start with one finished charge (at 1011), taps the hub's receipts row and hands on the main screen and the receipts list once it shows. */
fun openReceiptList(clients: StandInClients): Pair<AppCompatActivity, ReceiptsListFragment> {
    val (main, host) = openHubFromStart(clients) {
        val api = annApi(clients)
        runTurningMainLooper {
            api.startStation(StartChargingRequestBody(id = 1011, connectorId = 1))
            api.stopStation(StationStopRequest(evseId = 1011))
        }
    }
    tapHubRow(host) { it.chipsLayout }
    turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ReceiptsHostFragment }
    val receipts = host.childFragmentManager.primaryNavigationFragment!!
    turnMainLooperUntil { receipts.childFragmentManager.primaryNavigationFragment?.view != null }
    return main to receipts.childFragmentManager.primaryNavigationFragment as ReceiptsListFragment
}

/** Signs ann in through the login form from the app's start ([setUp] adds what her account holds), then taps the Profile tab; hands on the main screen and the tabs' host once the hub shows. */
fun openHubFromStart(clients: StandInClients, setUp: () -> Unit = {}): Pair<AppCompatActivity, Fragment> {
    val (main, host) = signInFromStart(clients, setUp)
    main.requireViewById<View>(R.id.profileFragment).performClick()
    turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
    return main to host
}

/** ann's api on the stand-in once she is registered, for a test's setup of what her account holds. */
fun annApi(clients: StandInClients): ApiV4Impl = ApiV4Impl(clients.client(ApiVersion.Version4, annToken(clients)), { it.toString() })

/** ann's access token on the stand-in once she is registered. */
fun annToken(clients: StandInClients): String = runTurningMainLooper {
    val tokens = ApiTokensImpl(clients.client(ApiVersion.Tokens, null))
    val init = tokens.loginInit(LoginInitRequest("ann@example.com", "secret-123", "secret-123"))
    tokens.loginRedeem(LoginRedeemBody(init.availableEMPs.single().sellerId), init.accessToken.token).accessToken.token
}
