package state

/** The holder of the sign-in state that SingleDefinitionDispatcher 4 builds. */
class AuthStateHolder
