package core

/** The app core that SingleDefinitionDispatcher 4 looks up before it builds the AuthStateHolder. */
class CoreComponent
