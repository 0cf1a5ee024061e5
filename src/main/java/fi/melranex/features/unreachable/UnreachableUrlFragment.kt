/*
 * Sets up a screen from a layout that the presenter base inflates and wires it to
 * UnreachableUrlViewModel. The button calls close(), and the label gets action text with one
 * clickable span bound to openContact. Koin provides the view model lazily, so it is first
 * resolved inside onPresenterReady, when a click handler or the span first touches it.
 */
package fi.melranex.features.unreachable

import app.ui3.BasePresenterFragment
import app.databinding.ProgressBindingBase
import app.databinding.LottieCardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.helpers.ClickableStyleSpan
import app.ui.helpers.setActionText

class UnreachableUrlFragment : BasePresenterFragment<ProgressBindingBase>(2131558585) {
    private val viewModel: UnreachableUrlViewModel by viewModel()

    override fun onPresenterReady(binding: ProgressBindingBase) {
        // Cast throws ClassCastException unless the base inflated LottieCardBinding.
        binding as LottieCardBinding
        binding.button.setOnClickListener { viewModel.close() }
        setActionText(
            binding.label,
            getString(2132017781),
            listOf(ClickableStyleSpan(getString(2132017780), viewModel::openContact, 2132083214))
        )
    }
}
