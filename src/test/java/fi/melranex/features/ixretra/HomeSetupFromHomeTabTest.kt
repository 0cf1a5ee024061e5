package fi.melranex.features.ixretra

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BaseOptionBinding
import app.databinding.IxreTraBinding3
import app.databinding.SeekBarBinding
import app.ui.CurrentLimitFragment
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
 * Job 19 from the app's start: the Home tab of an account with no home charger opens the setup; the code typed on its
 * code step is checked and brings the setup back on to the location; the current limit chosen on its slider goes into
 * the charger's update request; the named charger's save adds it to the account and opens the success step.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSetupFromHomeTabTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun addingAChargerOpensTheSetupSteps() {
        val (setupNav, first) = openHomeSetupSteps(clients)
        first.binding.nextImage.performClick()
        turnMainLooperUntil { first.childFragmentManager.fragments.any { it is CurrentLimitFragment && it.isResumed } }
        val codePage = first.childFragmentManager.fragments.first { it is CurrentLimitFragment } as CurrentLimitFragment
        (codePage.binding as BaseOptionBinding).secondOption.root.performClick()
        // The full code typed on the code step is checked, and the setup goes on at choosing the location.
        (shown<HomeSetupEnterCodeManuallyFragment>(setupNav).binding as IxreTraBinding3).codeInput.setText("HOMECHARGER1")
        turnMainLooperUntil { setupNav.primaryNavigationFragment.let { it is HomeSetupFragment && it !== first && it.view != null } }
        val steps = shown<HomeSetupFragment>(setupNav)
        val pager = steps.binding
        turnMainLooperUntil { pager.pager.currentItem == HomeSetupScreens.ChooseLocation.page }
        pager.nextImage.performClick()
        turnMainLooperUntil { steps.childFragmentManager.fragments.any { it is PersonalizeChargerFragment && it.isResumed } }

        val personalize = steps.childFragmentManager.fragments.first { it is PersonalizeChargerFragment } as PersonalizeChargerFragment
        // The step's current-limit row asks for confirmation; ticked and continued, it opens the limit.
        personalize.binding!!.includedFooter!!.root.performClick()
        val confirm = personalize.confirmDialog!!.binding!!
        confirm.extraView.root.performClick()
        turnMainLooperUntil { confirm.negativeButton.buttonType != ButtonType.DISABLED }
        confirm.negativeButton.root.performClick()
        val limit = DataBindingUtil.getBinding<SeekBarBinding>((shown<HomeSetupSelectCurrentLimitFragment>(setupNav).requireView() as ViewGroup).getChildAt(1))!!
        limit.slider.progress = 10
        // The limit reads in amperes (its pinned unit read " *").
        turnMainLooperUntil { limit.executePendingBindings(); limit.labelView.text.toString() == "16 A" }
        limit.valueView.performClick()
        shown<HomeSetupFragment>(setupNav)
        assertEquals(16, personalize.args.value.viewModel.navigator.updateBody.currentPowerLimit)

        // Named and placed by hand (the map's address lookup has no geocoder here), the filled form's save header takes
        // clicks, adds the charger to her account and opens the success step.
        val form = personalize.binding!!
        form.phoneInput.editText.setText("Garage")
        form.nameInput.editText.setText("Main Street 1")
        form.emailInput.editText.setText("Helsinki")
        standin.assertReadable(personalize.requireActivity(), "home-setup-personalize", form.phoneInput, form.nameInput, form.emailInput)
        val save = form.includedHeader.rootLayout
        turnMainLooperUntil { save.isEnabled }
        save.performClick()
        shown<HomeSetupSuccessFragment>(setupNav)
        val api = ApiV4Impl(clients.authClient(ApiVersion.Version4), { it.toString() })
        assertEquals("Garage", runTurningMainLooper { api.getHomeChargers() }.data.orEmpty().single().name)
    }
}
