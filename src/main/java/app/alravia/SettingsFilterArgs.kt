package app.alravia

import android.os.Bundle
import androidx.navigation.NavDirections
import fi.melranex.R

/** The way from the map to the filter settings, with ProfileSettingsFiltersArgs' one argument. */
data class SettingsFilterArgs(val isFromSetup: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_profileSettingsFilters

    override fun getArguments(): Bundle = Bundle().apply { putBoolean("isFromSetup", isFromSetup) }
}
