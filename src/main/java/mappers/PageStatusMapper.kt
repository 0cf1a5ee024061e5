package mappers

/** Registered in Koin by DataModule (ModuleFactory 20); no member of it is called. */
class PageStatusMapper
