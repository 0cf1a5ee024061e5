package standin

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BaseOptionBinding
import app.databinding.IxreTraBinding3
import app.databinding.SeekBarBinding
import app.ui.CurrentLimitFragment
import app.ui.PersonalizeChargerFragment
import fi.melranex.features.ixretra.HomeSetupEnterCodeManuallyFragment
import fi.melranex.features.ixretra.HomeSetupScreens
import fi.melranex.features.ixretra.HomeSetupSelectCurrentLimitFragment
import fi.melranex.features.ixretra.HomeSetupSuccessFragment
import fi.melranex.ui.base.BaseDialog.ButtonType
import app.fleet.ui.UiValidationUpdated
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import fi.melranex.R
import fi.melranex.features.ixretra.HomeSetupFragment
import fi.melranex.features.ixretra.HomeSetupHostFragment
import fi.melranex.features.ixretra.fleetaccount.HomeSetupFleetReimbursementFragment
import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import ixretra.AddHomeChargerRequestBody

/** Signs ann in from the app's start as a fleet driver with a home charger and opens the reimbursement form from her Home tab; hands on her api, the tabs' fragments and the form. */
fun openFleetForm(clients: StandInClients): Triple<ApiV4Impl, FragmentManager, HomeSetupFleetReimbursementFragment> {
    val (api, tabs) = openHomeTabFromStart(clients) { clients.backend.makeFleetDriver("ann@example.com") }
    turnMainLooperUntil { (tabs.primaryNavigationFragment as? PrivateFragment)?.bindingHolder?.get()?.cancelButton?.isShown == true }
    (tabs.primaryNavigationFragment as PrivateFragment).bindingHolder.get().cancelButton.performClick()
    turnMainLooperUntil { (tabs.primaryNavigationFragment as? HomeSetupFleetReimbursementFragment)?.view != null }
    return Triple(api, tabs, tabs.primaryNavigationFragment as HomeSetupFleetReimbursementFragment)
}

/** Fills the fleet form with a BIC, [iban] and a price of 0.25 a kWh, and confirms it once the form allows it. */
fun confirmFleetForm(form: HomeSetupFleetReimbursementFragment, iban: String = "FI2112345600000785") = with(form.binding) {
    inputFleetReimbBic.editText.setText("NDEAFIHH")
    ibanInput.editText.setText(iban)
    inputFleetReimbCost.editText.setText("0.25")
    turnMainLooperUntil { (form.viewModel.events.value as? UiValidationUpdated)?.uiModel?.confirmButton?.isEnabled == true }
    buttonFleetReimbConfirm.performClick()
}

/** Signs ann in from the app's start with a home charger (and what [setUp] adds) and taps the Home tab; hands on her api and the tabs' fragments. */
fun openHomeTabFromStart(clients: StandInClients, setUp: () -> Unit = {}): Pair<ApiV4Impl, FragmentManager> {
    lateinit var api: ApiV4Impl
    val (main, host) = signInFromStart(clients) {
        setUp()
        api = annApi(clients)
        runTurningMainLooper { api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")) }
    }
    main.requireViewById<View>(R.id.private_feature_default_item).performClick()
    return api to host.childFragmentManager
}

/** The [T] that [fragments] shows, once its view is made. */
inline fun <reified T : Fragment> shown(fragments: FragmentManager): T {
    turnMainLooperUntil { fragments.primaryNavigationFragment.let { it is T && it.view != null } }
    return fragments.primaryNavigationFragment as T
}

/** The setup's own navigation, once the Home tab's add card or the chargers list has opened it in [tabs]. */
fun homeSetupNav(tabs: FragmentManager): FragmentManager = shown<HomeSetupHostFragment>(tabs).childFragmentManager.fragments.single().childFragmentManager

/**
 * Goes through the setup that [setupNav] shows as a user does: past its first page, the code typed by hand ([code]; a
 * refused [wrongCode] first, whose message the code step shows), the location, the current limit (its slider at 10:
 * 16 A, which its row then reads under Current limit) and the charger's name, street and city; saves it and hands on the success step.
 */
fun setUpHomeCharger(setupNav: FragmentManager, code: String, name: String, wrongCode: String? = null): HomeSetupSuccessFragment {
    val steps = shown<HomeSetupFragment>(setupNav)
    assertReadable(steps.requireActivity(), "home-setup-pro-installed", steps.requireView().requireViewById<View>(R.id.command_bar_secondary_text_view))
    steps.binding.nextImage.performClick()
    turnMainLooperUntil { steps.childFragmentManager.fragments.any { it is CurrentLimitFragment && it.isResumed } }
    val codePage = steps.childFragmentManager.fragments.first { it is CurrentLimitFragment } as CurrentLimitFragment
    (codePage.binding as BaseOptionBinding).secondOption.root.performClick()
    val codeStep = shown<HomeSetupEnterCodeManuallyFragment>(setupNav)
    val typed = codeStep.binding as IxreTraBinding3
    if (wrongCode != null) {
        typed.codeInput.setText(wrongCode)
        val refused = codeStep.getString(R.string.activate_charging_error_unidentified_header)
        turnMainLooperUntil { typed.titleText.text.toString() == refused }
        // The refusal stays on the code step (past the 1.5 s after which an accepted code goes on).
        val later = System.currentTimeMillis() + 2_500
        turnMainLooperUntil { System.currentTimeMillis() > later }
        check(setupNav.primaryNavigationFragment === codeStep) { "the code step closed on a refusal" }
        assertReadable(codeStep.requireActivity(), "home-setup-code-refused", typed.titleText)
        // The whole code reads: its boxes fit the screen.
        check(Rect().also { typed.codeInput.getGlobalVisibleRect(it) }.width() == typed.codeInput.width) { "the code shows in part" }
    }
    typed.codeInput.setText(code)
    turnMainLooperUntil { setupNav.primaryNavigationFragment === steps && steps.view != null && steps.binding.pager.currentItem == HomeSetupScreens.ChooseLocation.page }
    assertReadable(steps.requireActivity(), "home-setup-choose-location", steps.requireView().requireViewById<View>(R.id.privateSetupStepPlaceCommand))
    steps.binding.nextImage.performClick()
    turnMainLooperUntil { steps.childFragmentManager.fragments.any { it is PersonalizeChargerFragment && it.isResumed } }
    val personalize = steps.childFragmentManager.fragments.first { it is PersonalizeChargerFragment } as PersonalizeChargerFragment
    // Each setup starts from an empty form.
    check(personalize.binding!!.phoneInput.editText.text.isEmpty()) { "the form holds " + personalize.binding!!.phoneInput.editText.text }
    // The current-limit row asks for confirmation; ticked and continued, it opens the limit, whose value closes it.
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
    turnMainLooperUntil { setupNav.primaryNavigationFragment === steps && personalize.binding != null && personalize.isResumed }
    val form = personalize.binding!!
    // Named and placed by hand (the map's address lookup has no geocoder here), the filled form's save header saves it.
    form.phoneInput.editText.setText(name)
    form.nameInput.editText.setText("Main Street 1")
    form.emailInput.editText.setText("Helsinki")
    val save = form.includedHeader.rootLayout
    turnMainLooperUntil { save.isEnabled }
    // Each field reads its label, and the save reads Save.
    val labels = listOf(form.phoneInput, form.nameInput, form.emailInput).map { it.requireViewById<TextView>(R.id.layoutFloatingLabel) }
    check(labels.map { it.text.toString() } == listOf("Charger name", "Street", "City")) { labels.map { it.text } }
    check(form.includedHeader.titleView.text.toString() == "Save") { form.includedHeader.titleView.text }
    // The limit row reads what it is over the chosen limit.
    val limitRow = listOf(form.includedFooter!!.titleView, form.includedFooter!!.subtitleView)
    check(limitRow.map { it.text.toString() } == listOf("Current limit", "16 A")) { limitRow.map { it.text } }
    assertReadable(personalize.requireActivity(), "home-setup-personalize", form.phoneInput, form.nameInput, form.emailInput, *labels.toTypedArray(), form.includedHeader.titleView, *limitRow.toTypedArray())
    save.performClick()
    return shown(setupNav)
}
