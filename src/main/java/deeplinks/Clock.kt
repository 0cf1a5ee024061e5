package deeplinks

/** The clock of the deep-link repository (ModuleFactory 27); no member of it is called. */
class Clock
