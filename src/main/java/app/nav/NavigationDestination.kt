package app.nav

/** A holder that AppModule registers, one per request; nothing reads it. */
class NavigationDestination
