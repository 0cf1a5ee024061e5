/*
 * Binds the filter settings screen to its view model: stored power limits move the range slider
 * ends, and five socket flows each drive a toggle that writes the flipped state back on click.
 * onBindingCreated wires the header and buttons, sends the domestic toggle to
 * toggleDomesticSockets, attaches a PowerRangeSubmitter to the slider, then starts loading stored
 * settings.
 */
package fi.melranex.features.profile.fragment.settings

import androidx.navigation.fragment.navArgs
import args.ProfileSettingsFiltersArgs
import chargehistory.ViewModelInitializer
import app.databinding.SettingsBinding
import app.databinding.SettingsRowBinding3
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.ui3.BaseBindingFeatureFragment

class ProfileSettingsFiltersFragment : BaseBindingFeatureFragment<SettingsBinding>(
    R.layout.fragment_profile_settings_filters,
    1,
) {

    /**
     * No locking, so first access must come from a single thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer.initialize<ProfileSettingsFiltersViewModel>(this)
    }
    private val args by navArgs<ProfileSettingsFiltersArgs>()

    /**
     * Skipped while viewModel.isUpdating is set, so emissions at that time leave the slider alone.
     */
    private fun handlePowerMin(value: Int) {
        if (!viewModel.isUpdating) binding.rangeSlider.setStartPosition(value)
    }

    private fun handlePowerMax(value: Int) {
        if (!viewModel.isUpdating) binding.rangeSlider.setEndPosition(value)
    }

    override fun addObservers(flowsHandler: FlowsHandler) {
        flowsHandler.launchDefault(::handlePowerMin, viewModel.powerMin)
        flowsHandler.launchDefault(::handlePowerMax, viewModel.powerMax)

        // Each socket flow drives its toggle and is written back on click
        sequenceOf(
            viewModel.chademoSocket to binding.secondaryToggle,
            viewModel.comboEuSocket to binding.tertiaryToggle,
            viewModel.type1Socket to binding.quinaryToggle,
            viewModel.type2Socket to binding.senaryToggle,
            viewModel.type3Socket to binding.septenaryToggle,
        ).forEach { (socket, toggle) ->
            toggle.setClickListener {
                // Writes the negated checkedFlag, and the collector below then sets the switch
                // from the flow.
                socket.value = toggle.isSwitchActive
            }

            flowsHandler.launchDefault({
                toggle.toggleSwitch.isChecked = it
            }, socket)
        }
    }

    override fun onBindingCreated(binding: SettingsBinding) {
        binding.setViewModel(viewModel)
        navigation.setMessageWithDefaults(
            getString(R.string.filterCpoTitle),
            true,
        )
        // The back and secondary buttons appear only when the screen is opened from setup.
        if (args.isFromSetup) navigation.apply {
            showBackButton()
            showDefaultSecondaryButton()
        }
        binding.quaternaryToggle.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleDomesticSockets(isChecked)
        }
        binding.rangeSlider.listeners.add(PowerRangeSubmitter(this))
        // Loads the stored filters into the flows; the context supplies the roaming default.
        binding.root.context.let(viewModel::updateStationsView)
        binding.secondaryToggle.primaryLabel.isSelected = true
        binding.headerItem.statusLayout.setOnClickListener {
            viewModel.openStationTypes()
        }
    }

    /** A click on a row turns its switch to the other state. */
    private val SettingsRowBinding3.isSwitchActive get() = !checkedFlag

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
