/*
 * Wraps one FlowsHandler and forwards every CoroutineLauncher member to it, so launching, sharing
 * and state helpers all use that handler's default scope and sharing policy. It also holds the
 * signal flows that drive a loading dialog: dismiss, manual close, pending, title, subtitle and
 * cancel, each with a read-only view for the dialog side. The producer calls completeWithAnimation
 * to hand the dialog a title, a subtitle and the pending signal in that order. Closing goes
 * through closeAndJoin, either awaited directly or fired off by close on a job from the same
 * handler.
 */
package fi.melranex.ui.common.dialog

import androidx.lifecycle.SavedStateHandle
import jobs.LazyJob
import java.time.LocalTime
import fi.melranex.core.data.FlowsHandler
import fi.melranex.core.util.createSignal
import fi.melranex.core.util.emitWhenSubscribed
import flows.asPendingDialogState
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withTimeoutOrNull
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler

class SolidLoadingClicks : CoroutineLauncher {
    /**
     * Every override below reads or calls this one instance, so jobs, defaults and derived flows
     * all share its lifecycle.
     */
    private val delegate: FlowsHandler = createFlowsHandler()

    val dismissFlow: MutableSharedFlow<Unit> = createSignal()
    val dismissState = dismissFlow.asPendingDialogState()
    val manualCloseSignal: MutableSharedFlow<Unit> = createSignal()
    /**
     * onStart emits false before the upstream is collected, so a collector sees false first and
     * then true for each element the pending dialog state produces.
     */
    val manualCloseFlow = manualCloseSignal.asPendingDialogState()
        .map { true }
        .onStart { emit(false) }

    internal val pendingFlow: MutableSharedFlow<Unit> = createSignal()
    val pending: SharedFlow<Unit> = pendingFlow.asSharedFlow()

    /**
     * No replay and one buffer slot with DROP_OLDEST, so emit never suspends: a lagging collector
     * keeps only the newest title. With no collector at all the value is lost.
     */
    internal val completionEvents = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)
    val completionReadOnly: SharedFlow<String> = completionEvents.asSharedFlow()

    /**
     * Same buffering as completionEvents: a slow collector sees only the latest subtitle.
     */
    internal val animationEvents = MutableSharedFlow<CharSequence>(0, 1, BufferOverflow.DROP_OLDEST)
    val animationEventsReadOnly: SharedFlow<CharSequence> = animationEvents.asSharedFlow()

    internal val cancelSignal: MutableSharedFlow<Unit> = createSignal()
    val cancelSignalReadOnly: SharedFlow<Unit> = cancelSignal.asSharedFlow()

    override fun launchLazy(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): LazyJob {
        return delegate.launchLazy(context, start, block)
    }

    override fun launchJob(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit): Job {
        return delegate.launchJob(context, start, block)
    }

    /**
     * Fire-and-forget: returns before the dialog is closed. Use closeAndJoin to wait.
     */
    fun close() {
        // The launched job runs on the delegate, so an exception inside closeAndJoin is not thrown
        // to the caller of close.
        launchJob { closeAndJoin() }
    }

    /**
     * Closes the dialog (its pending signal) and suspends until it is dismissed, as closeJoin does.
     */
    suspend fun closeAndJoin() {
        // coroutineScope returns only after every child started inside closeJoin has finished, and
        // this launcher is passed as the receiver.
        coroutineScope { closeJoin(this@SolidLoadingClicks) }
    }

    /** Dismisses the open loading dialog: closes it and waits, as [closeAndJoin]. */
    suspend fun dismiss() = closeAndJoin()

    override fun currentTime(unit: DurationUnit): StateFlow<LocalTime> {
        return delegate.currentTime(unit)
    }

    /**
     * Both get and set go through the delegate's property, so assigning here also changes the
     * delegate's default scope.
     */
    override var scopeDefault: CoroutineScope by delegate::scopeDefault

    override var startedDefault: SharingStarted by delegate::startedDefault

    override fun launchDetached(context: CoroutineContext, start: CoroutineStart, block: suspend CoroutineScope.() -> Unit) {
        delegate.launchDetached(context, start, block)
    }

    override fun <T> SavedStateHandle.mapState(map: (SavedStateHandle) -> T): StateFlow<T> {
        return with(delegate) { mapState(map) }
    }

    /**
     * Emits title, then subtitle, then the pending signal unless immediate. A null argument skips
     * its event. Each waits up to a second for the dialog to listen, as closeInner does: an answer
     * that comes before the dialog is up would lose it.
     */
    suspend fun completeWithAnimation(title: String? = null, subtitle: CharSequence? = null, immediate: Boolean = false) {
        coroutineScope {
            // The three timeouts run one after another, so the worst case is about three seconds.
            // Example: title "Done", subtitle null, immediate false, no listener: the title emit
            // is cancelled at 1 s and dropped, the subtitle is skipped, and pending waits up to
            // another second.
            if (title != null) withTimeoutOrNull(1.seconds) { completionEvents.emitWhenSubscribed(title) }
            if (subtitle != null) withTimeoutOrNull(1.seconds) { animationEvents.emitWhenSubscribed(subtitle) }
            if (!immediate) withTimeoutOrNull(1.seconds) { pendingFlow.emitWhenSubscribed(Unit) }
        }
    }

    override fun <T> Flow<T>.share(replay: Int, scope: CoroutineScope, started: SharingStarted): SharedFlow<T> {
        return with(delegate) { share(replay, scope, started) }
    }

    override fun sharingStarted(): SharingStarted {
        // Returns the same value as the startedDefault property.
        return delegate.startedDefault
    }

    override fun scope(): CoroutineScope {
        // Returns the same value as the scopeDefault property.
        return delegate.scopeDefault
    }

    override fun <T> Flow<T>.asMutableState(initial: T, started: SharingStarted, scope: CoroutineScope, update: suspend (T) -> Unit) =
        with(delegate) { asMutableState(initial, started, scope, update) }

    override fun <T> Flow<T>.asState(initial: T, scope: CoroutineScope, started: SharingStarted): StateFlow<T> {
        // The receiver flow goes to stateFlowOf as the third argument, after initial and scope.
        return delegate.stateFlowOf(initial, scope, this, started)
    }

    override fun <T> Flow<T>.launchDefault(action: suspend (T) -> Unit): Job {
        return delegate.launchDefault(action, this)
    }

    override fun <T> Flow<T>.launchLatest(action: suspend (T) -> Unit): Job {
        return with(delegate) { launchLatest(action) }
    }
}
