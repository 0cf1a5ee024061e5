package fi.melranex.features.profile.brasaro

import androidx.navigation.ActionOnlyNavDirections
import app.brasaro.BrasaRoState
import fi.melranex.R

/**
 * Back to the tag list once the new tag is added: the add and register screens close, and the tags open again at their
 * list, also where the add screen had taken the empty list's place.
 */
internal fun BrasaRoState.openBrasaRoList() = launchJob {
    attachable.navigate(ActionOnlyNavDirections(R.id.charging_tags_graph)) { popUpTo(R.id.charging_tags_graph) { inclusive = true } }
}
