package scheduling

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher under the name the Java classes give it; it is the context it runs work in. */
open class SharedScheduler(val dispatcher: CoroutineDispatcher) : CoroutineContext by dispatcher
