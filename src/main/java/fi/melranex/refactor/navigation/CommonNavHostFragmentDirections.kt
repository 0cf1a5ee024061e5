package fi.melranex.refactor.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fi.melranex.R

/** The actions that the main host's screens take. */
object CommonNavHostFragmentDirections {
    /** The profile screen's rows open the settings. */
    fun actionOpenSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_first_item)
}
