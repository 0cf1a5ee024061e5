package fi.melranex.refactor.base

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodel2.ViewModelFactory
import androidx.lifecycle.viewmodel.CreationExtras
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.utils.repeatOnLifecycleCreated
import flows.createFlowsHandler
import app.ui.helpers.BrandResources
import hierarchy.findParent
import scopes.scopeLazy
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import app.ui3.ActivityResultOwner
import ui.ScopedFragment

abstract class BaseFragment: Fragment(), ScopedFragment, ActivityResultOwner, AndroidScopeComponent {

    companion object {
        const val NONE = 0
    }

    /**
     * When non-null, onCreate registers it with this fragment as lifecycle owner, so the
     * dispatcher drops it once the fragment is destroyed.
     */
    open val backPressCallback: (() -> Unit)?
        get() = onBackPressed()

    /** [backPressCallback] under the name some screens override. */
    open fun onBackPressed(): (() -> Unit)? = null

    @get:JvmName("fragmentKoinScope")
    private val koinScope by scopeLazy()

    override val scope: Scope get() = koinScope

    /** A screen's own ViewModelProvider builds its view models from this scope. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory(koinScope)

    val appContext by inject<BrandResources>()

    /** The app's strings and resources, as the screens read them. */
    fun resourceHost(): BrandResources = appContext

    /**
     * Any UI view-related configuration that must happen directly at onViewCreated can override this function.
     * All configuration here will be sure to happen whenever view is created, even after the ViewLifecycleOwner
     * restores from backstack.
     */
    open fun configure(flowsHandler: FlowsHandler) {
    }

    /**
     * Subscribes the screen to its flows; runs right after [configure] with the same handler.
     */
    open fun addObservers(flowsHandler: FlowsHandler) {
    }

    final override val parent get() = findParent()

    final override fun getKoinScope(): Scope = koinScope

    final override val viewModelStore: ViewModelStore
        get() = super.viewModelStore

    final override fun getCreationExtras(): CreationExtras =
        defaultViewModelCreationExtras

    /**
     * Never null; without arguments a new empty Bundle is returned, so writes to it are not kept.
     */
    final override fun getArgumentsOrEmpty(): Bundle = arguments ?: Bundle()

    /**
     * Final so subclasses cannot skip the back-press registration; they override backPressCallback
     * instead.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressCallback?.let { callback ->
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                callback()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnLifecycleCreated {
            // A new handler is attached before configure runs, so subclasses always receive an
            // attached one.
            val flowsHandler = createFlowsHandler()
            flowsHandler.scopeDefault = this
            configure(flowsHandler)
            addObservers(flowsHandler)
        }
    }

    /**
     * NONE (0) is never a valid resource id, so it yields 0 without a lookup, e.g.
     * getDimensionOrZero(NONE) returns 0.
     */
    fun getDimensionOrZero(@DimenRes dimenResId: Int): Int {
        return (dimenResId.takeIf { it != NONE }?.let(appContext.context.resources::getDimensionPixelOffset)) ?: 0
    }
}
