package standin

import androidx.fragment.app.Fragment
import fi.melranex.features.profile.brasaro.BrasaRoListFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import rfidtag.RfidResponse

/** Signs ann in with one tag (0A1B2C3D, "Car tag"), then [others], and opens her tag list from the profile hub; hands on her api and the tabs' host once the list shows. */
fun openTagList(clients: StandInClients, vararg others: RfidResponse): Pair<ApiV4Impl, Fragment> {
    val api = clients.signedInApi()
    runTurningMainLooper { (listOf(RfidResponse("0A1B2C3D", "Car tag")) + others).forEach { api.addRfid(it) } }
    clients.useSignedInClients()
    val (_, host) = openProfileHub()
    (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.openBrasaRo()
    turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? BrasaRoListFragment)?.view != null }
    return api to host
}
