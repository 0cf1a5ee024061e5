package chargehistory

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import fi.melranex.R

/** Opens the home charger editor on [stationId]. */
class ChargerEditDestination(val stationId: Int) : NavDirections {
    override fun getActionId() = R.id.action_to_home_edit_charger

    override fun getArguments() = bundleOf("stationId" to stationId)
}
