package errors

/** One logged error, as [SearchBaseBinding.messages] carries it. */
data class ErrorMessage(val text: String)
