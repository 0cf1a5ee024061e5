package forgotten

/** What the forgotten-password screen's view model reports of a reset request, in the order it happens. */
sealed interface ForgottenPasswordEvent

/** The typed email failed the email check; nothing is sent. */
object InvalidEmail : ForgottenPasswordEvent

/** The signed-in user has no stored email; nothing is sent. */
object NoEmailFound : ForgottenPasswordEvent

/** The email passed its check; the request follows. */
object EmailValidated : ForgottenPasswordEvent

/** The backend mailed the reset link; [body] is the text shown. */
data class ShowCompletion(val body: String) : ForgottenPasswordEvent

/** A link was already sent a moment ago. */
object AlreadySent : ForgottenPasswordEvent

/** The request failed, with [error] unless the backend answered with a handled code. */
data class SendFailed(val error: Throwable? = null) : ForgottenPasswordEvent
