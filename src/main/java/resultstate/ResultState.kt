package resultstate

/** Outcome of an operation: a SuccessResult or an ErrorResult, each with its message. */
sealed class ResultState
