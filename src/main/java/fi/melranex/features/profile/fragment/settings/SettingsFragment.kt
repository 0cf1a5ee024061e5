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
 * The settings screen: a row for each setting's screen (odometer, V2G, start view, notifications),
 * each opened through [SettingsClickListener] by its index. Index 0 (vehicle info) has no row: no
 * vehicle screen is in the app, so its action has no destination and would open nothing.
 */
class SettingsFragment : LayoutFragment(1) {

    private val navigation: NavigationViewModel by activityViewModel()

    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) { SettingsViewModel(navigation) }

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        navigator.setMessageWithDefaults(getString(R.string.location_settings))
        val rows = listOf(1 to R.string.charging_feature_odometer, 2 to R.string.valta_station_label,
            3 to R.string.settings_start_view, 4 to R.string.settings_notifications)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            rows.forEach { (index, title) ->
                addView(inflater.inflate(R.layout.settings_row_item, this, false).apply {
                    (this as TextView).setText(title)
                    setOnClickListener(SettingsClickListener(this@SettingsFragment, index))
                })
            }
        }
    }
}
