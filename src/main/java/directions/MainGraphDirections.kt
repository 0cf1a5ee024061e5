package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

/** The main graph's global actions. */
object MainGraphDirections {
    /** Opens the station page with [station] as its "station" argument. */
    fun actionGlobalStationFragment(station: StationDisplayable): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.action_global_stationFragment

        override fun getArguments(): Bundle = Bundle().apply { putParcelable("station", station) }
    }
}
