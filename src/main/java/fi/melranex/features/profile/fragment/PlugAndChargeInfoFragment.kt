/*
 * Builds a static information screen with two captioned buttons, styling the shared navigator
 * before inflating the layout and filling in the button texts.
 */
package fi.melranex.features.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.layout.LayoutFragment
import app.ui.helpers.observeViewLifecycle
import fi.melranex.R
import app.databinding.DualButtonBinding

open class PlugAndChargeInfoFragment() : LayoutFragment(1) {
    /**
     * Declared nullable, so each use below goes through a safe call.
     */
    private var binding by observeViewLifecycle<DualButtonBinding?>()

    final override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View? {
        navigator.setBackgroundColor(R.color.primaryBlue)
        navigator.setupDefault(getString(R.string.filtersInformationTitle))
        navigator.setTextColor(R.color.white)
        navigator.setStartButtonTint(R.color.white)
        navigator.hideView()
        binding = DataBindingUtil.inflate<DualButtonBinding>(
            inflater, R.layout.fragment_plug_and_charge_info, container, false
        )
        // Binds the layout's observable expressions to the view lifecycle rather than the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.apply {
            leftButton.apply {
                titleView.text = context?.getText(R.string.alwaysAvailableTitle)
                subtitleView.text = context?.getText(R.string.alwaysAvailableSubtext)
            }
            rightButton.apply {
                subtitleView.text = context?.getText(R.string.freeOfChargeSubtext)
                titleView.text = context?.getText(R.string.freeOfCharge)
            }
        }
        // Returns null when binding is null, which the nullable return type allows.
        return binding?.root
    }
}
