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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import standin.shownText
import standin.turnMainLooperUntil

/**
 * Job 20, from the app's start: the Home tab's settings button opens her charger's editor, whose fields and rows read
 * what they hold; its save refuses an empty name and takes a new name, which is then the charger's name on the stand-in,
 * its current limit (none set) left as it was.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        // Each field and command reads what it holds; with no limit stored the limit row shows her charger's maximum, not 8 A.
        standin.assertReadable(main, "home-edit-charger")
        for (text in listOf("Cancel", "Save", "Charger name", "Street", "City", "Location", "32 A", "Remove charger")) assertNotNull(text, shownText(editor()!!.requireView(), text))
        // With no name its save refuses her tap (disabled, as the add-charger step's), with one it takes it.
        form.addressInput.editText.setText("")
        turnMainLooperUntil { form.executePendingBindings(); editor()!!.viewModel.sessionRepository.selectedFlow.value == "" && !form.emailLabel.isEnabled }
        form.addressInput.editText.setText("Garage charger")
        turnMainLooperUntil { form.executePendingBindings(); form.emailLabel.isEnabled }
        // Save pressed with a touch where it shows.
        standin.tapAsShown(form.emailLabel)
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().name == "Garage charger" }
        assertNull(runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().currentPowerLimit)
    }
}
