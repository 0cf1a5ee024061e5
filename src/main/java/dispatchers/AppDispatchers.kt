package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher registered as "dispatcher_io". */
object AppDispatchers {
    val instance: CoroutineDispatcher = Dispatchers.IO
}
