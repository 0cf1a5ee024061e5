package time

/** Registered in Koin by DataModule (ModuleFactory 23); no member of it is called. */
class TimeProviderImpl
