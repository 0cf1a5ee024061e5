package session

/** The type under which AppConfigBlock 17 also registers the holders that a logout concerns. */
interface LogoutListener
