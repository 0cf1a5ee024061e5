package deeplinks

/** Registered in Koin by DataModule (ModuleFactory 28) on the single Clock; the deep-link pacing reads [now]. */
class DeepLinkRepository(val clock: Clock) {
    fun now() = clock.now()
}
