/*
 * Shows a fixed legend layout, titling the navigator and then resetting toolbar defaults before
 * inflating it.
 */
package fi.melranex.features.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.layout.LayoutFragment
import app.listeners2.ToolbarController
import fi.melranex.R
import app.databinding.FiveButtonBinding

open class ProfileLegendFragment constructor(layoutId:Int = 1) : LayoutFragment(
    layoutId
) {
    final override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        navigator.setupDefault(getString(R.string.offlineLegend))

        ToolbarController.resetDefaults(navigator)

        // No reference to the binding is kept; only its root view is returned to the caller.
        return DataBindingUtil.inflate<FiveButtonBinding>(inflater, R.layout.fragment_legend, container, false)
            .root
    }
}
