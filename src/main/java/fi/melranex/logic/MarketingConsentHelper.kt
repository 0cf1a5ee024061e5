package fi.melranex.logic

import Yb.u_2
import androidx.lifecycle.LiveData
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import app.flow3.WeakExceptionHandler
import fi.melranex.core.data.FlowsHandler
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * All coroutine plumbing comes from one FlowsHandler made by the factory. Every CoroutineLauncher
 * member below forwards to it unchanged, so scope, sharing and error behaviour are that handler's.
 */
class MarketingConsentHelper(private val accountRepository: RetrieveUser, private val consentRepository: RequestUpdateProfile) : CoroutineLauncher {
    private val helper: FlowsHandler = createFlowsHandler()

    override fun launch(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): WeakExceptionHandler {
        return helper.launch(context, start, block)
    }

    override fun async(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return helper.async(context, start, block)
    }

    override fun debounce(unit: DurationUnit): StateFlow<Any> {
        return helper.debounce(unit)
    }

    override fun getScope(): CoroutineScope {
        return helper.getScope()
    }

    override fun setScope(value: CoroutineScope) {
        helper.setScope(value)
    }

    override fun collectIn(
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit
    ) {
        helper.collectIn(context, start, block)
    }

    override fun <T, R> LiveData<T>.mapLiveData(map: (T) -> (R)): StateFlow<R> {
        // The with(helper) is required because mapLiveData is a member extension. Without it the
        // call would resolve to this override and recurse forever. The same holds for the other
        // extension overrides.
        return with(helper) { this@mapLiveData.mapLiveData(map) }
    }

    override fun <T> Flow<T>.shareIn(
        i: Int,
        scope: CoroutineScope,
        started: SharingStarted
    ): SharedFlow<T> {
        return with(helper) { this@shareIn.shareIn(i, scope, started) }
    }

    override fun getSharingStarted(): SharingStarted {
        return helper.getSharingStarted()
    }

    override fun <T> Flow<T>.updateState(
        o: T,
        started: SharingStarted,
        scope: CoroutineScope,
        update: suspend CoroutineScope.() -> Unit
    ): u_2<T> {
        return with(helper) { this@updateState.updateState(o, started, scope, update) }
    }

    override fun <T> Flow<T>.stateIn(
        o: T,
        scope: CoroutineScope,
        started: SharingStarted
    ): StateFlow<T> {
        return with(helper) { this@stateIn.stateIn(o, scope, started) }
    }

    override fun Flow<*>.launchAction(action: suspend CoroutineScope.() -> Unit): Job {
        return with(helper) { this@launchAction.launchAction(action) }
    }

    override fun Flow<*>.asyncAction(action: suspend CoroutineScope.() -> Unit): Job {
        return with(helper) { this@asyncAction.asyncAction(action) }
    }

    /**
     * This is fire-and-forget: it returns before the profile update runs. The WeakExceptionHandler
     * from launch is discarded, so the caller gets no completion or failure signal.
     */
    fun setEnabled(enabled: Boolean) {
        launch(block = {
            consentRepository(marketingConsent = enabled)
        })
    }

}
