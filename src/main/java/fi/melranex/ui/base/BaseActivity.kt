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
import org.koin.androidx.scope.createActivityScope
import org.koin.core.scope.Scope
import scope.AppScope

/**
 * Base of the app's activities. Once a subclass's onCreate has run, [addObservers] and
 * [observeChargingState] get a FlowsHandler whose coroutines live as long as this activity.
 */
abstract class BaseActivity : AppCompatActivity(), AndroidScopeComponent {

    /**
     * This activity's Koin scope, closed with it: besides the root it sees the one app-wide AppScope scope,
     * which holds appModule's types and stays open while the app runs.
     */
    override val scope: Scope by lazy {
        createActivityScope().apply { linkTo(getKoin().getOrCreateScope<AppScope>("AppScope")) }
    }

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
