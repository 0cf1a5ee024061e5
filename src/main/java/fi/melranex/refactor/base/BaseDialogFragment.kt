package fi.melranex.refactor.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.executor2.BindingHolder
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.utils.repeatOnLifecycleCreated
import flows.createFlowsHandler
import app.executor2.M_2
import hierarchy.findParent
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import app.ui3.ActivityResultOwner
import scopes.scopeLazy

abstract class BaseDialogFragment(
    @LayoutRes layoutId: Int
) : M_2(layoutId), ActivityResultOwner, AndroidScopeComponent {

    /**
     * Kept as a Lazy rather than delegated; getKoinScope reads value, so the scope is created on
     * first call.
     */
    private val koinScope = scopeLazy()

    override val scope: Scope get() = koinScope.value

    final override fun getKoinScope(): Scope {
        return koinScope.value
    }

    final override val viewModelStore: ViewModelStore
        get() = super.viewModelStore

    final override fun getCreationExtras(): CreationExtras = defaultViewModelCreationExtras

    final override fun getArgumentsOrEmpty(): Bundle = arguments ?: Bundle()

    final override val parent get() = findParent()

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
     * Final, so every dialog is built by BindingHolder with this fragment's theme; subclasses
     * cannot supply their own.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BindingHolder<Y.n_2>(theme, requireActivity()).createDialog()
    }

    /**
     * Any UI view-related configuration that must happen directly at onViewCreated can override this function.
     * All configuration here will be sure to happen whenever view is created, even after the ViewLifecycleOwner
     * restores from backstack.
     */
    open fun configure(flowsHandler: FlowsHandler) {
    }

    /**
     * Subscribes the dialog to its flows; runs right after [configure] with the same handler.
     */
    open fun addObservers(flowsHandler: FlowsHandler) {
    }
}
