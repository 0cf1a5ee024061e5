package state

import fi.melranex.features.profile.model.BrasaRoDisplayable

/**
 * The charging tags of the account as the tag list shows them.
 */
sealed class ChargingTagState

/** Nothing loaded yet. */
object ChargingTagsReady : ChargingTagState()

/** The account has tags; the list is never empty. */
data class ChargingTagsData(val items: List<BrasaRoDisplayable>) : ChargingTagState()

/** The account has no tags. */
object ChargingTagsEmpty : ChargingTagState()

/** Loading the tags failed. */
data class ChargingTagsError(val error: Throwable) : ChargingTagState()
