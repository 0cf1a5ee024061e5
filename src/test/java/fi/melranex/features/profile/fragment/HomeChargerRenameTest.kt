package fi.melranex.features.profile.fragment

import app.databinding.BaseProfileBinding
import fi.melranex.features.ixretra.ui.PrivateFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.bindingIn
import standin.openHomeTabWithCharger
import standin.opened
import standin.runTurningMainLooper
import standin.shown
import standin.turnMainLooperUntil

/** Job 20: the Home tab's settings button opens her charger's editor, where a new name, saved, is the charger's name on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeChargerRenameTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aNameSavedInTheEditorReachesTheBackend() {
        val api = clients.signedInApi()
        val tabs = openHomeTabWithCharger(clients, api)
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
