package chargehistory

/**
 * State of the home-charger list on the profile devices screen.
 */
sealed class UiState

/** The list is being fetched; the refresh indicator shows. */
object LoadedState : UiState()

/** No chargers: the empty message shows. */
object ErrorState : UiState()

/** A reboot was sent; the list stays as it is. */
object RebootingState : UiState()

/** A reboot failed; the list stays as it is. */
object RebootFailedState : UiState()
