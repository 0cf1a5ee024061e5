/*
 * A settings screen that binds OdometerSettingsViewModel to its layout and then sets up the
 * navigator: it hides a view, sets the odometer feature title as the message and shows the
 * navigation button.
 */
package fi.melranex.features.odometer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OdometerBinding
import app.lambdas.ViewModelInitializer
import fi.melranex.R
import kotlin.LazyThreadSafetyMode
import ui.layout.LayoutFragment

class OdometerSettingsFragment : LayoutFragment(1) {
    /**
     * The lazy has no locking, so it must only be read from the main thread.
     */
    private val viewModel: OdometerSettingsViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, 5))

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<OdometerBinding>(inflater, R.layout.fragment_odometer_settings, container, false).apply {
            setOdometer(viewModel)
        }
        navigator.hideView()

        navigator.setMessageWithDefaults(binding.root.context.getString(R.string.charging_feature_odometer))
        navigator.showNavigationButton()

        return binding.root
    }
}
