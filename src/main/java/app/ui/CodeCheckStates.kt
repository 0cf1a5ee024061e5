package app.ui

/**
 * The code check's states under the names the code-entry binding reads: the check on its way
 * (submitCode sets ActivatedState first) and the code taken (DisabledState).
 */
typealias LoadingState = ActivatedState

typealias IdleState = DisabledState
