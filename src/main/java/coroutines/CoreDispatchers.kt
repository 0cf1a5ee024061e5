package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the Java classes name. */
object CoreDispatchers {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO
}
