package coroutines

import kotlinx.coroutines.Dispatchers
import scheduling.SharedScheduler

/** The app's shared schedulers as the Java classes name them. */
object AppDispatchers {
    @JvmField
    val DEFAULT: SharedScheduler = SharedScheduler(Dispatchers.Default)
}
