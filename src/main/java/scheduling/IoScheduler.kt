package scheduling

import kotlinx.coroutines.Dispatchers

/** The IO dispatcher as a scheduler. */
object IoScheduler : SharedScheduler(Dispatchers.IO)
