package app.flow3

import Vb.H_2
import java.io.Closeable
import kotlin.coroutines.CoroutineContext

/** Cancels the coroutine scope bound to this object. */
class CloseableContext(
    override val coroutineContext: CoroutineContext) : Closeable, H_2 {
    override fun close() {
        Ka.c_2.e(
            coroutineContext, null)
    }

    /**
     * Returns the same context that close() passes on.
     */
    fun d(): CoroutineContext = coroutineContext
}
