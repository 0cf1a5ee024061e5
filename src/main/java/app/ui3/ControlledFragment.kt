package app.ui3

import Y.n_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import binding.BindingDialog
import app.executor2.BindingHolder
import fi.melranex.refactor.base.BaseDialogFragment

/**
 * Base dialog fragment that inflates a single binding which is provided in
 * [onPresenterReady].
 */
abstract class ControlledFragment<B : n_2>(
    @LayoutRes layoutId: Int,
) : BaseDialogFragment(layoutId) {

    private val controller = BindingHolder<B>(layoutId)

    /** The activity, whose view models a dialog shares with the screen that opened it. */
    val viewModelSupplier get() = requireActivity()

    /**
     * Final, so subclasses cannot skip creating the binding or the dialog setup.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = controller.createView(inflater, container)
        val dialog = dialog
        // Only a BindingDialog gets its options set from the binding; a null dialog or any other
        // dialog type is left untouched.
        if (dialog is BindingDialog) {
            val viewBinding = controller.bindingUtils()
            dialog.options.apply {
                target = viewBinding.e
                index = 0
                active = false
            }
        }
        controller.bindingUtils().y(viewLifecycleOwner)
        return view
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        controller.bindingUtils()
        // Dropped after the view is gone, so the binding does not outlive the destroyed view.
        controller.cachedBinding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses receive the binding only after the view exists.
        onPresenterReady(controller.bindingUtils())
    }

    open fun onPresenterReady(presenter: B) = onBindingCreated(presenter)

    /** The ready hook under the name some dialogs override. */
    open fun onBindingCreated(binding: B) {}

    /** The inflated binding, while the view exists. */
    val binding: B get() = controller.bindingUtils()
}
