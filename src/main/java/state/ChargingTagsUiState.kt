package state

/**
 * Progress of a tag add, rename or removal.
 */
enum class ChargingTagsUiState { IDLE, LOADING, SUCCESS, ERROR }
