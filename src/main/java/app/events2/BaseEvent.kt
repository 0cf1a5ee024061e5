package app.events2

/** An outcome of the add-card page that its screen acts on. */
abstract class BaseEvent

/** Shows a message: [code] is the title's string resource, [message] the text's. */
data class ShowMessageEvent(val code: Int, val message: Int) : BaseEvent()

/** The user cancelled the page. */
object DismissEvent : BaseEvent()

/** The page finished successfully. */
object ResumeEvent : BaseEvent()
