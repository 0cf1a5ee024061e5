package session

/** The session that SingleDefinitionDispatcher 4 looks up before it builds the AuthStateHolder. */
class SessionStore
