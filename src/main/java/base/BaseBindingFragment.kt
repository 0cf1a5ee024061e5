package base

import Y.n_2
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.ui3.BasePresenterFragment

/**
 * [BasePresenterFragment] for a screen that takes its binding untyped: [onPresenterReady] receives
 * it as a ViewDataBinding.
 */
abstract class BaseBindingFragment(@LayoutRes layoutId: Int) : BasePresenterFragment<n_2>(layoutId) {

    final override fun onPresenterReady(utils: n_2) = onPresenterReady(utils as ViewDataBinding)

    open fun onPresenterReady(presenter: ViewDataBinding) {}
}
