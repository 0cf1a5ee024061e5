package chargehistory

import android.content.Context
import androidx.lifecycle.Z_2
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import app.flow.core.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.flow.core.ObservableStream
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import app.flow3.WeakExceptionHandler
import app.ui.helpers.PriceFormatter
import coroutines.CoroutineScope
import coroutines.Job
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.account.domain.User
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function1
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineStart

/**
 * Implements CoroutineLauncher by forwarding every member to one handler.
 */
class DataFlowDelegate(
  retrieveUser: RetrieveUser,
  private val appContext: Context,
  private val preferences: PriceFormatter
): CoroutineLauncher {

  /**
   * Every member below delegates here, so they all share this handler's scope and sharing policy.
   */
  private val dataStore = createFlowsHandler()

  /**
   * Must stay below dataStore, because the scope and sharingStarted getters read it and would see
   * null if this ran first. The value starts as null until a user is emitted.
   */
  val state: StateFlow<User?> = retrieveUser.observeUser().stateFlowWith(null, scope, sharingStarted)

  override fun async(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
  ): Job =
    dataStore.async(context, start, block)

  override fun launch(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
  ): WeakExceptionHandler =
    dataStore.launch(context, start, block)

  override val scope: CoroutineScope get() =
    dataStore.scope

  override val sharingStarted: SharingStarted get() =
    dataStore.sharingStarted

  override fun toStateFlow(
    unit: DurationUnit
  ): StateFlow<User?> =
    dataStore.toStateFlow(unit)

  override fun setScope(value: CoroutineScope) {
    dataStore.setScope(value)
  }

  override fun launchCollect(
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> Unit
  ) = dataStore.launchCollect(context, start, block)

  /**
   * The labelled this keeps the caller's receiver, since inside run a plain this would be
   * dataStore.
   */
  override fun <A, B> Z_2<A>.mapState(
    map: Function1<A, B>
  ): StateFlow<B> =
    dataStore.run { this@mapState.mapState(map) }

  override fun <A> Flow<A>.stateInWithId(
    stateId: Int,
    scope: CoroutineScope,
    started: SharingStarted,
  ): ObservableStream<A> = dataStore.run { this@stateInWithId.stateInWithId(stateId, scope, started) }

  override fun <A, B> Flow<A>.updateState(
    initial: B?,
    started: SharingStarted,
    scope: CoroutineScope,
    update: suspend CoroutineScope.() -> Unit,
  ): MutableStateFlow =
    dataStore.run {
      // The labelled receiver is needed here too, so updateState applies to the caller's flow
      // rather than dataStore.
      this@updateState.updateState(
        initial,
        started,
        scope,
        update
      )
    }

  override fun <A, B> Flow<A>.stateFlowWith(
    initial: B?,
    scope: CoroutineScope,
    started: SharingStarted,
  ): StateFlow<B?> = dataStore.run { this@stateFlowWith.stateFlowWith(initial, scope, started) }

  override fun <A> Flow<A>.collectAction(action: suspend CoroutineScope.() -> Unit): Job =
    dataStore.run { this@collectAction.collectAction(action) }

  override fun <A> Flow<A>.collectLatest(action: suspend CoroutineScope.() -> Unit): Job =
    dataStore.run {
      this@collectLatest.collectLatest(action)
  }
}
