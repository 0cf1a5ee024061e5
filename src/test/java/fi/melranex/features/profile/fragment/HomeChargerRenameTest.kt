package fi.melranex.features.profile.fragment

import android.view.View
import app.databinding.BaseProfileBinding
import fi.melranex.R
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody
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

/** Job 20, from the app's start: the Home tab's settings button opens her charger's editor, where a new name, saved, is the charger's name on the stand-in. */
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
            runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
        }
        main.requireViewById<View>(R.id.private_feature_default_item).performClick()
        val tabs = host.childFragmentManager
        val settings = shown<PrivateFragment>(tabs).toolBarController.toolbarBinding!!.endButton
        turnMainLooperUntil { settings.isShown }
        settings.performClick()
        fun editor() = opened(tabs).filterIsInstance<HomeEditChargerFragment>().firstOrNull { it.view != null }
        turnMainLooperUntil { editor()?.viewModel?.sessionRepository?.selectedFlow?.value == "Home charger" }
        val form = bindingIn(editor()!!.requireView(), BaseProfileBinding::class.java)!!
        form.addressInput.editText.setText("Garage charger")
        turnMainLooperUntil { editor()!!.viewModel.sessionRepository.selectedFlow.value == "Garage charger" }
        form.emailLabel.performClick()
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().name == "Garage charger" }
    }
}
