package wrappers

/** A registration field that the server refused, with the server's message for it. */
sealed class ValidationError(val message: String?)

class NameFirstValidationError(message: String?) : ValidationError(message)

class NameLastValidationError(message: String?) : ValidationError(message)

class EmailValidationError(message: String?) : ValidationError(message)

class MobileValidationError(message: String?) : ValidationError(message)
