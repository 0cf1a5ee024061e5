package fi.melranex.features.profile.fragment.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import profilesettings.SettingsViewModel
import ui.layout.LayoutFragment

/**
 * The settings screen: a row for each setting's screen (vehicle info, odometer, V2G, start view,
 * notifications), each opened through [SettingsClickListener] by its index.
 */
class SettingsFragment : LayoutFragment(1) {

    private val navigation: NavigationViewModel by activityViewModel()

    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) { SettingsViewModel(navigation) }

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        navigator.setMessageWithDefaults(getString(R.string.location_settings))
        val rows = listOf(R.string.settings_vehicles, R.string.charging_feature_odometer, R.string.valta_station_label,
            R.string.settings_start_view, R.string.settings_notifications)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            rows.forEachIndexed { index, title ->
                addView(inflater.inflate(R.layout.settings_row_item, this, false).apply {
                    (this as TextView).setText(title)
                    setOnClickListener(SettingsClickListener(this@SettingsFragment, index))
                })
            }
        }
    }
}
