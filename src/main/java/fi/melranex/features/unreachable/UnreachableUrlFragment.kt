package fi.melranex.features.unreachable

import app.ui3.BasePresenterFragment
import app.databinding.ProgressBindingBase
import databinding.FragmentUnreachableUrlBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.helpers.ClickableStyleSpan
import spans.setActionText

class UnreachableUrlFragment : BasePresenterFragment(2131558585) {
    private val viewModel: UnreachableUrlViewModel by viewModel()

    override fun onPresenterReady(binding: ProgressBindingBase) {
        // Cast throws ClassCastException unless the base inflated FragmentUnreachableUrlBinding.
        binding as FragmentUnreachableUrlBinding
        binding.btnClose.setOnClickListener { viewModel.close() }
        // Only the span text becomes clickable, and it opens contact through the view model.
        binding.tvSubtitle2.setActionText(
            getString(2132017781),
            listOf(ClickableStyleSpan(getString(2132017780), viewModel::openContact, 2132083214))
        )
    }
}
