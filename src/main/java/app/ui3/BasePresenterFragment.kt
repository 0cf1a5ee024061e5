package app.ui3

import Y.n_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.executor2.BindingHolder
import fi.melranex.refactor.base.BaseFragment

/**
 * Base fragment that inflates a single binding which is provided in
 * [onPresenterReady].
 */
abstract class BasePresenterFragment<B : n_2>(
    @LayoutRes layoutId: Int,
) : BaseFragment() {

    protected val presenter = BindingHolder<B>(layoutId)

    /** The presenter under the name its subclasses and their observers read. */
    val bindingHolder: BindingHolder<B> get() = presenter

    /** The inflated binding, while the view exists. */
    val binding: B get() = presenter.bindingUtils()
    val dataBinding: B get() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = presenter.createView(inflater, container)
        presenter.bindingUtils().y(viewLifecycleOwner)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called before the cached binding is cleared, so subclasses can still reach it while
        // tearing down.
        onPresenterDestroy(presenter.bindingUtils())
        presenter.cachedBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPresenterReady(presenter.bindingUtils())
    }

    /**
     * Both hooks are optional; the defaults do nothing.
     */
    open fun onPresenterReady(utils: B) = onBindingCreated(utils)

    /** The ready hook under the name some subclasses override. */
    open fun onBindingCreated(binding: B) { }

    open fun onPresenterDestroy(utils: B) { }
}
