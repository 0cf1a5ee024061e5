package fi.melranex.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import fi.melranex.core.data.FlowsHandler
import flows.createFlowsHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel2.ViewModelFactory
import app.ui3.ActivityResultOwner
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.named
import ui.ScopedFragment
import org.koin.core.scope.Scope
import scope.AppScope

/**
 * Base of the app's activities. Once a subclass's onCreate has run, [addObservers] and
 * [observeChargingState] get a FlowsHandler whose coroutines live as long as this activity.
 */
abstract class BaseActivity : AppCompatActivity(), AndroidScopeComponent, ActivityResultOwner {

    /**
     * This activity's Koin scope, named for ActivityResultOwner with the activity as source and closed with it:
     * besides the root it sees the one app-wide AppScope scope,
     * which holds appModule's types and stays open while the app runs.
     */
    override val scope: Scope by lazy {
        getKoin().createScope(getScopeId(), named<ActivityResultOwner>(), this).apply {
            lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) close() })
            linkTo(getKoin().getOrCreateScope<AppScope>("AppScope"))
        }
    }

    // As an ActivityResultOwner the activity is the top screen: it has no parent and its extras are its arguments.
    override val parent: ScopedFragment? get() = null

    override fun getKoinScope(): Scope = scope

    /** The activity's own ViewModelProvider builds its view models from this scope, as a BaseFragment's does. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(scope)

    override fun getCreationExtras(): CreationExtras = defaultViewModelCreationExtras

    override fun getArgumentsOrEmpty(): Bundle = intent?.extras ?: Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made before the subclass adds its fragments, so that their scopes find and link it.
        scope
    }

    open fun addObservers(flows: FlowsHandler) {
    }

    open fun observeChargingState(flows: FlowsHandler) {
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val flows = createFlowsHandler().apply { scopeDefault = lifecycleScope }
        addObservers(flows)
        observeChargingState(flows)
    }

    fun launchInLifecycleScope(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
}
