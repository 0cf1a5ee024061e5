/*
 * Lets the user pick the default start view from two options. Checked changes go to
 * StartViewSettingsListener, while addObservers pushes the view model's defaultViewState back into
 * the group, so the options reflect the stored choice.
 */
package fi.melranex.features.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.layout.LayoutFragment
import app.ui.helpers.observeViewLifecycle
import chargehistory.StartViewSettingsListener
import chargehistory.ViewModelInitializer
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.RadioGroupBinding as FragmentStartViewSettingsBinding
import kotlin.LazyThreadSafetyMode

open class StartViewSettingsFragment() : LayoutFragment(1) {
    /**
     * Created on first access without synchronization, so it assumes access from a single thread.
     */
    private val viewModel: StartViewSettingsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, null, 2) as () -> StartViewSettingsViewModel
    )
    private var binding: FragmentStartViewSettingsBinding? by observeViewLifecycle()

    final override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {

        navigator.hideView()
        navigator.setBackgroundColor(R.color.primaryBlue)
        navigator.setTextColor(R.color.white)
        navigator.resetStartButtonTint()


        return DataBindingUtil.inflate<FragmentStartViewSettingsBinding>(
            inflater, R.layout.fragment_start_view_settings, container, false
        )
            .apply {
                // Stored before the listener is attached so the observer can reach the same
                // binding.
                binding = this
                optionGroup.setOnCheckedChangeListener(StartViewSettingsListener(this@StartViewSettingsFragment))
            }
            .root
    }

    final override fun addObservers(flows: FlowsHandler) {
        flows.default({
            // Skips the update when no binding is set, such as before the view is inflated.
            with(binding ?: return@default) {
                // A true state checks optionTwo and false checks optionOne.
                if (it) {
                    optionTwo.isChecked = true
                } else {
                    optionOne.isChecked = true
                }
            }
        }, viewModel.defaultViewState)
    }
}
