package listeners

import fi.melranex.features.alravia.PublicFragment

/** Runs once the map's view exists: the fragment is then marked ready for its events. */
class DeferredSetupRunnable(private val fragment: PublicFragment) : Runnable {
    override fun run() = fragment.markReady()
}
