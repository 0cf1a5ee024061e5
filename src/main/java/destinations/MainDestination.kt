package destinations

import androidx.navigation.ActionOnlyNavDirections
import fi.melranex.R

/** Back to the main screen's map tab. */
val MainDestination = ActionOnlyNavDirections(R.id.action_global_mapFragment)
