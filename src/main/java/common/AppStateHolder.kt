package common

/** What SingleDefinitions builds for an id outside its cases; no member of it is called. */
class AppStateHolder
