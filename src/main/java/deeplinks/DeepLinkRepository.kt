package deeplinks

/** Registered in Koin by DataModule (ModuleFactory 28) on the single Clock; no member of it is called. */
class DeepLinkRepository(val clock: Clock)
