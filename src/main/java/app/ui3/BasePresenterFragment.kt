package app.ui3

import Y.n_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.executor2.BindingHolder
import Bindings.BindingUtil
import fi.melranex.refactor.base.BaseFragment

/**
 * Base fragment that inflates a single binding which is provided in
 * [onPresenterReady].
 */
abstract class BasePresenterFragment(
    @LayoutRes layoutId: Int,
) : BaseFragment() {

    protected val presenter = BindingHolder(layoutId)

    /** The presenter under the name its subclasses and their observers read. */
    val bindingHolder: BindingHolder get() = presenter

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
    open fun onPresenterReady(utils: n_2) {
        if (utils is BindingUtil) onPresenterReady(utils)
    }

    open fun onPresenterReady(presenter: BindingUtil) { }

    open fun onPresenterDestroy(utils: n_2) { }
}
