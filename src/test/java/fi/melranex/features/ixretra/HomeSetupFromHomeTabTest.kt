package fi.melranex.features.ixretra

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SeekBarBinding
import app.ui.DisabledState
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import app.ui.PersonalizeChargerFragment
import fi.melranex.ui.base.BaseDialog.ButtonType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openHomeSetupSteps
import standin.runTurningMainLooper
import standin.shown
import standin.turnMainLooperUntil

/**
 * Job 19 from the app's start: the Home tab of an account with no home charger opens the setup, whose steps go on to naming the
 * charger; the current limit chosen on its slider and saved goes into the charger's update request, and the filled form's save
 * adds the charger.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSetupFromHomeTabTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun addingAChargerOpensTheSetupSteps() {
        val (setupNav, steps) = openHomeSetupSteps(clients)
        val pager = steps.binding
        repeat(HomeSetupScreens.PersonalizeCharger.page) { step ->
            pager.nextImage.performClick()
            turnMainLooperUntil { pager.pager.currentItem == step + 1 }
        }
        turnMainLooperUntil { steps.childFragmentManager.fragments.any { it is PersonalizeChargerFragment && it.isResumed } }

        val personalize = steps.childFragmentManager.fragments.first { it is PersonalizeChargerFragment } as PersonalizeChargerFragment
        // The step's current-limit row asks for confirmation; ticked and continued, it opens the limit.
        personalize.binding!!.includedFooter!!.root.performClick()
        val confirm = personalize.confirmDialog!!.binding!!
        confirm.extraView.root.performClick()
        turnMainLooperUntil { confirm.positiveButton.buttonType != ButtonType.DISABLED }
        confirm.positiveButton.root.performClick()
        val limit = DataBindingUtil.getBinding<SeekBarBinding>((shown<HomeSetupSelectCurrentLimitFragment>(setupNav).requireView() as ViewGroup).getChildAt(1))!!
        limit.slider.progress = 10
        limit.valueView.performClick()
        shown<HomeSetupFragment>(setupNav)
        assertEquals(16, personalize.args.value.viewModel.navigator.updateBody.currentPowerLimit)

        // With a checked code and the charger named and placed (the map's address lookup has no geocoder here), the
        // filled form's save header takes clicks and adds the charger to her account.
        val setup = personalize.args.value.viewModel
        setup.submitCode("HASH-1")
        turnMainLooperUntil { setup.codeFlow.value == DisabledState }
        setup.navigator.selectedFlow.value = "Garage"
        setup.navigator.streetFlow.value = "Main Street 1"
        setup.navigator.cityFlow.value = "Helsinki"
        val save = personalize.binding!!.includedHeader.rootLayout
        turnMainLooperUntil { save.isEnabled }
        save.performClick()
        val api = ApiV4Impl(clients.authClient(ApiVersion.Version4), { it.toString() })
        turnMainLooperUntil { runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().singleOrNull()?.name == "Garage" }
    }
}
