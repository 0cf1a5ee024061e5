package app.deeplink2

import app.deeplink.ApiResultFailure
import app.deeplink.DeepLinkError
import app.deeplink.DeepLinkItem
import app.deeplink.DeepLinkLoading
import app.deeplink.NoError
import fi.melranex.sharedlogic.feature.deeplink.domain.DeepLinkLoader
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Paces deep link states so Loading stays visible for at least 3 seconds before the final state.
 * Every value, null included, ends with one Unit downstream.
 */
class DeepLinkLoadingCollector(
    val downstream: FlowCollector<Unit>,
    // Time at which the Loading state was last emitted
    val lastEmitTime: AtomicLong,
    val timeSource: DeepLinkLoader,
    val stateCollector: FlowCollector<DeepLinkLoading>,
    // Last item seen by this collector
    val currentState: AtomicReference<DeepLinkItem?>,
) : FlowCollector<DeepLinkItem?> {
    override suspend fun emit(value: DeepLinkItem?) {
        val item = value

        when {
            // Each unprocessed item re-stamps lastEmitTime, so repeated Loading emissions restart
            // the 3-second window.
            item != null && !item.processed -> {
                // Item is still loading: remember when and emit the Loading state
                lastEmitTime.set(timeSource.deepLinkRepository.now().toEpochMilliseconds())
                stateCollector.emit(
                    DeepLinkLoading(
                        destination = item.destination,
                        loadingState = ApiResultFailure,
                    ),
                )
            }

            // A processed item yields a final state only when the previously seen item had the
            // same destination. Otherwise only currentState changes.
            item != null && item.processed && currentState.get()?.destination == item.destination -> {
                // Ensure at least 3 seconds of Loading state before emitting final state
                val timeSinceLastEmit =
                    timeSource.deepLinkRepository.now().toEpochMilliseconds() - lastEmitTime.get()
                val minimumLoadingDuration = 3.seconds.inWholeMilliseconds

                if (timeSinceLastEmit < minimumLoadingDuration) {
                    // Example: Loading was emitted 1200 ms ago, so this waits 1800 ms to reach
                    // 3000 ms.
                    val remainingTime = minimumLoadingDuration - timeSinceLastEmit
                    delay(remainingTime.milliseconds)
                }

                // Emit the final result
                stateCollector.emit(
                    DeepLinkLoading(
                        destination = item.destination,
                        loadingState = when {
                            item.loadingError != null -> {
                                DeepLinkError(item.loadingError!!)
                            }

                            else -> NoError
                        },
                    ),
                )
            }
        }

        // Update the current state to reflect the latest item
        currentState.set(item)

        // Emit Unit downstream
        downstream.emit(Unit)
    }
}
