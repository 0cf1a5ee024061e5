package chargehistory

/**
 * Carries the loaded rows as untyped entries; an entry may be null.
 */
data class ReadyState(val data: ArrayList<Any?>) : UiState()
