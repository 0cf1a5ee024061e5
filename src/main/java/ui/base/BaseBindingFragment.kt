package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines.BaseViewModel
import Bindings.BindingUtil
import fi.melranex.refactor.MelranexFragmentViewModel
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseBindingFragment<B : BindingUtil,VM : BaseViewModel> : LayoutFragment(0) {
    private val viewModel: MelranexFragmentViewModel by activityViewModel()

    /** The activity's loading overlay, which the screens' event handlers show and hide. */
    val loadingViewModel: MelranexFragmentViewModel get() = viewModel

    /** The name the voucher screen gives [loadingViewModel]. */
    val loadingHost: MelranexFragmentViewModel get() = viewModel

    init {
        tag
    }

    open fun initViews() = initUI()
    open fun initData() = addObservers()

    /** The name some screens give [initViews]. */
    open fun initUI() {}

    /** The name some screens give [initData]: subscribes the screen to its view model's flows. */
    open fun addObservers() {}
    lateinit var binding: B

        /**
         * Subclasses must assign binding before the view is created, or this throws.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Check if the binding is initialized
            if (!isBindingInitialized) {
                throw UninitializedPropertyAccessException("binding is not initialized")
            }

            // Return the root view of the initialized binding
            return binding.root
        }
    /**
     * Final, so subclasses hook in through initViews and then initData, always after the view
     * exists.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }
    val isBindingInitialized: Boolean
        get() = this::binding.isInitialized

    /** The call form of [isBindingInitialized] that some screens use. */
    @JvmName("bindingInitialized")
    fun isBindingInitialized() = isBindingInitialized
}
