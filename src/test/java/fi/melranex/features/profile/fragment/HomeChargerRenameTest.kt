package fi.melranex.features.profile.fragment

import android.view.View
import app.databinding.BaseProfileBinding
import fi.melranex.R
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
import ixretra.HomeChargerLocation
import ixretra.HomeChargerUpdateRequestBody
import fi.melranex.features.ixretra.ui.PrivateFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.bindingIn
import standin.annApi
import standin.signInFromStart
import standin.opened
import standin.runTurningMainLooper
import standin.shown
import standin.turnMainLooperUntil

/** Job 20, from the app's start: the Home tab's settings button opens her charger's editor, whose save refuses an empty name and takes a new name, which is then the charger's name on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeChargerRenameTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aNameSavedInTheEditorReachesTheBackend() {
        lateinit var api: ApiV4Impl
        val (main, host) = signInFromStart(clients) {
            api = annApi(clients)
            // Set up with its place, as the app's setup sets it.
            runTurningMainLooper { api.updateHomeCharger(api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId,
                HomeChargerUpdateRequestBody(location = HomeChargerLocation(street = "Main street 1", city = "Espoo"))) }
        }
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        val tabs = host.childFragmentManager
        val settings = shown<PrivateFragment>(tabs).toolBarController.toolbarBinding!!.endButton
        turnMainLooperUntil { settings.isShown }
        settings.performClick()
        fun editor() = opened(tabs).filterIsInstance<HomeEditChargerFragment>().firstOrNull { it.view != null }
        turnMainLooperUntil { editor()?.viewModel?.sessionRepository?.selectedFlow?.value == "Home charger" }
        val form = bindingIn(editor()!!.requireView(), BaseProfileBinding::class.java)!!
        // With no name its save refuses her tap (disabled, as the add-charger step's), with one it takes it.
        form.addressInput.editText.setText("")
        turnMainLooperUntil { form.executePendingBindings(); editor()!!.viewModel.sessionRepository.selectedFlow.value == "" && !form.emailLabel.isEnabled }
        form.addressInput.editText.setText("Garage charger")
        turnMainLooperUntil { form.executePendingBindings(); form.emailLabel.isEnabled }
        form.emailLabel.performClick()
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().name == "Garage charger" }
    }
}
