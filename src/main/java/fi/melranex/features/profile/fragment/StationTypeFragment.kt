/*
 * Shows the station-type layout with a back-enabled navigator and toggles two view groups from
 * boolean resources once the view exists.
 */
package fi.melranex.features.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import ui.layout.LayoutFragment
import fi.melranex.R
import app.databinding.GroupPairBinding

open class StationTypeFragment : LayoutFragment(1) {
    /**
     * Assigned in createEmptyView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GroupPairBinding

    final override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate<GroupPairBinding>(inflater, R.layout.fragment_station_types, container, false)

        navigator.setupDefault(getString(R.string.stationTypeFragmentTitle),
            displayBackButton = true)
        navigator.updateStartButtonVisibility()
        navigator.setIconColor(R.color.primaryNearBlack)

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding
            .apply {
                // The groups are nullable in the binding, so a layout variant without them is
                // skipped; each visibility follows its own boolean resource, e.g. showAppToolbar
                // false hides groupPrimary.
                groupPrimary?.isVisible = resources.getBoolean(R.bool.showAppToolbar)
                groupSecondary?.isVisible = resources.getBoolean(R.bool.showAppNavigationBar)
            }
    }
}
