package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.lambdas.CoroutineLauncher
import app.flow3.CloseableContext
import app.ui.helpers.DebugLog
import fi.melranex.core.data.FlowsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import reporting.RetrofitFactory

/**
 * Base view model that forwards its [CoroutineLauncher] calls to a [FlowsHandler] running in
 * [viewModelScope], and owns a Koin scope that is closed together with the view model.
 */
abstract class BaseViewModel(
    val delegate: CoroutineLauncher = FlowsHandler().apply {
        startedDefault = SharingStarted.WhileSubscribed(0L)
    },
) : ViewModel(),
    CoroutineLauncher by delegate,
    KoinComponent {

    /** The form the Java subclasses call: [defaults] is the mask of defaulted arguments, so all stay default. */
    constructor(defaults: Int) : this()

    /**
     * Start hooks, some subclasses name it onCreate and some onInit; both run once, on the main
     * thread, after the subclass's constructor has finished (see init).
     */
    open fun onCreate() {}

    open fun onInit() {}

    final override fun getKoin(): Koin =
        GlobalContext.getOrNull() ?: error("KoinApplication has not been started")

    /**
     * Created while the view model is constructed and closed in onCleared, so objects resolved
     * from it live exactly as long as this view model.
     */
    val koinScope2: Scope = getKoin().createScope(getScopeId(), getScopeName(), this)

    open val events: Any = DebugLog()

    /**
     * Must stay below koinScope2, because property initializers run in declaration order and this
     * line reads that scope.
     */
    @JvmField
    val repository: RetrofitFactory = koinScope2.get()

    init {
        // Coroutines started through the delegate carry a ViewModelContextElement that refers to
        // this view model.
        val context = viewModelScope.coroutineContext + ViewModelContextElement(this)
        (delegate as FlowsHandler).scopeDefault = CloseableContext(context)
        // Posted rather than run here, so the subclass's properties are set before its hook reads them.
        viewModelScope.launch(Dispatchers.Main) {
            onCreate()
            onInit()
        }
    }

    override fun onCleared() {
        koinScope2.close()

        // viewModelScope is cancelled by the framework; any other scope is cancelled here while still running
        if (delegate.scopeDefault != viewModelScope) {
            val job = delegate.scopeDefault.coroutineContext[Job]
            if (job == null || job.isActive) {
                delegate.scopeDefault.cancel()
            }
        }
    }
}
