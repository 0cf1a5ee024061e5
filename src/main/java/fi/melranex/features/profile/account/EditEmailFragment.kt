/*
 * Hosts a three-step email-change pager with a progress indicator, and the view model drives it.
 * Each screen the view model emits moves both the pager and the indicator to that screen's
 * position. Finishing the indicator launches the view model's completion job, and the next-arrow
 * button launches its close job. The binding is held per view lifecycle, so step moves made while
 * no view exists do nothing.
 */
package fi.melranex.features.profile.account

import accountflow.EditEmailPagerAdapter
import app.account.ui.EditEmailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ui.layout.LayoutFragment
import app.databinding.ViewPagerProgressBinding as HomeSetupFragmentBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.helpers.observeViewLifecycle
import app.ui.helpers.setVisibleOrGone

class EditEmailFragment : LayoutFragment(0) {

    private val viewModel: EditEmailViewModel by viewModel()
    private var binding by observeViewLifecycle<HomeSetupFragmentBinding>()

    override fun addObservers(flows: FlowsHandler) {
        // Each emitted screen's position becomes the step shown.
        flows.launchDefault({ goToStep(it.position) }, viewModel.screens)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<HomeSetupFragmentBinding>(
            layoutInflater,
            R.layout.home_setup_fragment,
            null,
            false
        )
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        val pagerAdapter = EditEmailPagerAdapter(childFragmentManager)
        binding.pager.adapter = pagerAdapter
        // The indicator is set to three steps, and the pager's pages come from the adapter.
        binding.progressIndicator.stepNumber = 3
        binding.progressIndicator.onCompleteListener = { viewModel.launchJob { viewModel.onComplete() } }
        binding.previousImage.setVisibleOrGone(false)
        this.binding?.nextImage?.setOnClickListener { closeEmail() }
        return binding.root
    }

    /**
     * Both views move with animation to the same index, which keeps the pager and the indicator in
     * step.
     */
    private fun goToStep(page: Int) {
        binding?.run {
            pager?.setCurrentItem(page, true)
            progressIndicator?.moveToStep(page, true)
        }
    }

    private fun closeEmail() = viewModel.launchJob { viewModel.close() }
}
