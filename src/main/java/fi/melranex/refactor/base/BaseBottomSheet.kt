/*
 * Base class for bottom sheet fragments that inflate their layout through a BindingHolder, tie the
 * binding to the view lifecycle, and expose a lazily created Koin scope. When inflateContent is
 * set, onCreateDialog makes the peek height the display height and opens the sheet expanded, and
 * onViewCreated then sizes the root to match. After bindLayout, a fresh FlowsHandler is passed to
 * configure and then addObservers. onDestroyView drops the cached binding.
 */
package fi.melranex.refactor.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.executor2.BindingHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.utils.repeatOnLifecycleCreated
import flows.createFlowsHandler
import hierarchy.findParent
import scopes.scopeLazy
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import app.ui3.ActivityResultOwner
import ui.ScreenMetrics

/**
 * With fullHeight, onCreateDialog expands the sheet to the screen height and onViewCreated
 * branches on the behavior's fit-to-contents flag to choose the root's height.
 */
abstract class BaseBottomSheet<B : Y.n_2>(
    layoutId: Int,
    inflateContent: Boolean
) : BottomSheetDialogFragment(), ActivityResultOwner, AndroidScopeComponent {

    /**
     * The inflateContent flag only controls the height handling below; it has no effect on
     * inflation.
     */
    private val fullHeight = inflateContent
    protected val bindingHolder = BindingHolder<B>(layoutId)
    val binding: B get() = bindingHolder.bindingUtils()
    /**
     * Created on first access; scope and getKoinScope both return this same instance.
     */
    private val koinScope = scopeLazy()

    /**
     * Setup all the bindings with this bindingUtils
     */
    open fun bindLayout(binding: B) {
    }

    /**
     * requireDialog throws when no dialog exists, for example before onCreateDialog has run.
     */
    fun onBackPressed() = requireDialog().onBackPressed()

    final override val parent get() = findParent()

    final override fun getKoinScope(): Scope = koinScope.value

    final override val scope: Scope get() = koinScope.value

    final override val viewModelStore: ViewModelStore
        get() = super.viewModelStore

    final override fun getCreationExtras(): CreationExtras =
        defaultViewModelCreationExtras

    open fun configure(flowsHandler: FlowsHandler) {
    }

    /** Subscribes the sheet to its flows; runs right after [configure] with the same handler. */
    open fun addObservers(flows: FlowsHandler) {
    }

    /**
     * Missing arguments give a new empty Bundle, so callers never receive null.
     */
    final override fun getArgumentsOrEmpty(): Bundle = arguments ?: Bundle()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewHolder = bindingHolder.createView(inflater, container)
        // The binding follows the view's lifecycle, not the fragment's, because the fragment can
        // outlive its view.
        bindingHolder.bindingUtils().lifecycleOwner = viewLifecycleOwner
        return viewHolder
    }

    /**
     * The cast relies on the parent class returning a BottomSheetDialog.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Full-height sheets span the screen height
            if (fullHeight) {
                behavior.run {
                    val displayMetrics = ScreenMetrics.metrics
                    // Fills the shared ScreenMetrics.metrics object in place, so a 2400-pixel-tall
                    // display yields a 2400-pixel peek height.
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    peekHeight = displayMetrics.heightPixels
                    // Opens fully expanded instead of stopping at the peek height.
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (fullHeight) {
            bindingHolder.bindingUtils().root.layoutParams.let {
                // With fit-to-contents the root fills its parent; otherwise it takes the peek
                // height set in onCreateDialog, for example 2400 pixels.
                it.height = if ((dialog as BottomSheetDialog).behavior.isFitToContents) {
                    LayoutParams.MATCH_PARENT
                } else {
                    (dialog as BottomSheetDialog).behavior.peekHeight
                }
                // Assigning layoutParams again makes the view apply the changed height.
                bindingHolder.bindingUtils().root.layoutParams = it
            }
        }

        bindLayout(bindingHolder.bindingUtils())

        // Each run of this block builds its own handler, with the block's receiver as its default
        // scope, and calls configure before addObservers.
        viewLifecycleOwner.repeatOnLifecycleCreated {
            val flowsHandler = createFlowsHandler()
            flowsHandler.scopeDefault = this
            configure(flowsHandler)
            addObservers(flowsHandler)
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Reads the binding before releasing it
        bindingHolder.bindingUtils()
        // Dropping the reference stops the fragment from holding the destroyed view hierarchy.
        bindingHolder.cachedBinding = null
    }
}
