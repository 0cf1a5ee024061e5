/*
 * Shows the V2G setup screen, with a time range picker and a state-of-charge picker bound to
 * V2gSetupViewModel. The navigation argument isReadOnly drives each branch. When it is false, the
 * toolbar gets a done button that saves settings for the current charge, pausing notifies the view
 * model, and resuming opens the info screen until a stored flag says it was shown. When it is
 * true, none of that happens and the time picker may overscroll.
 */
package fi.melranex.features.v2g

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.R
import app.databinding.ChargePickerBinding
import fi.melranex.refactor.utils.launchInLifecycleScope
import kotlinx.coroutines.flow.first
import app.listeners2.ToolbarController
import listener.StateOfChargeChangeListener
import java.util.Date
import listeners.TimeRangeChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.layout.LayoutFragment

open class V2gSetupFragment(mode: Int = 1) : LayoutFragment(mode) {
    companion object {
        const val DEFAULT_VALUE = 0

        /** The save action that DelegatingRunnable kind 6 runs. */
        @JvmStatic
        fun saveSettings(fragment: V2gSetupFragment) = fragment.viewModel.save()
    }

    private val navArgs: V2gSetupArgs by navArgs()
    val viewModel: V2gSetupViewModel by viewModel()

    fun openInfo() {
        viewModel.openInfo()
    }

    /**
     * Final so subclasses cannot skip the pause hook, which is only sent in editable mode.
     */
    final override fun onPause() {
        super.onPause()
        if (!navArgs.isReadOnly) {
            viewModel.onScreenPaused()
        }
    }

    final override fun onResume() {
        super.onResume()
        maybeShowInfo()
    }

    /**
     * Runs on each resume, so the info screen keeps reopening until the stored flag turns true.
     */
    private fun maybeShowInfo() {
        launchInLifecycleScope {
            if (navArgs.isReadOnly) {
                return@launchInLifecycleScope
            }
            // Takes just the first emitted value, so a later flag change does not open the info
            // screen twice from this call.
            val isInfoShowed = viewModel.localStore.isV2gInfoShowed.first()
            if (!isInfoShowed) {
                openInfo()
            }
        }
    }

    final override fun onCreateViewLayoutFeature(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ChargePickerBinding>(inflater, R.layout.dialog_setup_v2g, container, false)
        val isReadOnly = navArgs.isReadOnly

        // Called before the toolbar and pickers are set up, so the view model knows the mode
        // before anything reads it.
        viewModel.initialize(isReadOnly)

        navigator.run {
            setMessage(getString(R.string.mcharge_v2gsettings), true)
            ToolbarController.attachView(this, binding.scrollContainer)
            if (isReadOnly) {
                showDefaultSecondaryButton()
                updateStartButtonVisibility()
            } else {
                // Only in editable mode does the first toolbar button get an icon and an
                // endAction; read-only shows the default secondary button instead.
                ToolbarController.showButton(toolbarBinding?.firstButton, R.drawable.ic_done, R.color.icon_tint)
                toolbarBinding?.firstButton?.contentDescription = getString(R.string.v2g_done_for_this_charge)
                endAction = {
                    viewModel.saveSettingsForCurrentCharge()
                }
            }
        }

        binding.timeRangePicker.run {
            listeners.add(TimeRangeChangeListener(this@V2gSetupFragment))
        }

        binding.stateOfChargePicker.run {
            listeners.add(StateOfChargeChangeListener(this@V2gSetupFragment))
        }

        // The range starts at the view model's current time; overscroll is enabled only when
        // read-only.
        binding.timeRangePicker.run {
            startTime = viewModel.now.value
            allowOverscroll = isReadOnly
        }

        // End time and desired charge are filled in when this coroutine runs, which can be after
        // the view has been returned.
        launchInLifecycleScope {
            val v2gLogic = viewModel.v2gLogic
            // An end time already chosen is reused, otherwise it is loaded
            val endTime = if (viewModel.isEndTimeSelected.value) {
                // The picked end time is shown again; without one, the cached one, or once that has passed, the stored one.
                viewModel.readyByDate.value ?: v2gLogic.readyBy?.takeIf { it.after(Date()) } ?: v2gLogic.getV2gReadyByValueAsTime()
            } else {
                // Without a picked end time, the picker always shows the stored ready-by value.
                v2gLogic.getV2gReadyByValueAsTime()
            }
            binding.timeRangePicker.endTime = endTime

            // The charge picker always starts from the stored desired charge, not a previously
            // picked one.
            binding.stateOfChargePicker.stateOfCharge = viewModel.v2gLogic.getDesiredCharge()
        }

        // Tapping the range header opens the info screen in either mode.
        binding.rangeHeader.setOnClickCallback { openInfo() }

        binding.setPicker(viewModel)
        // Binds to the view lifecycle so bound values stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
