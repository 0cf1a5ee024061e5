package disposables

import java.io.Closeable
import kotlinx.coroutines.Job

/** A subscription that ends when its owner closes it, e.g. a view model when it is cleared. */
class SubscriptionDisposable(private val subscription: Job) : Closeable {
    override fun close() = subscription.cancel()
}
