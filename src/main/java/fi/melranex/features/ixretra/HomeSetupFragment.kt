/*
 * Runs the home setup pager, where a view pager and a step progress indicator both follow the page
 * of screenFlow in the setup view model. That model is scoped to setupStore, so the pages share
 * it. The previous and next buttons and back press call its goBack and goForward, and the
 * indicator's completion calls onComplete. onPresenterReady puts both views on the current page
 * without animation, and the flow observer animates later changes.
 */
package fi.melranex.features.ixretra

import androidx.lifecycle.ViewModelStoreOwner as h0_2
import app.ui3.BasePresenterFragment
import app.databinding.ViewPagerProgressBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.ui.helpers.setVisibleOrGone
import app.ui.HomeSetupPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeSetupFragment : BasePresenterFragment<ViewPagerProgressBinding>(R.layout.home_setup_fragment) {

    companion object {
        const val INITIAL_PAGE = 0
    }

    private val viewModel by viewModel<HomeSetupViewModel>(ownerProducer = ::setupStore)
    private val indicatorAdapter by viewModel<HomeSetupInnerViewModel>(ownerProducer = ::setupStore)

    override fun configure(flowsHandler: FlowsHandler) {
        flowsHandler.observe({ screen ->
            binding.pager.setCurrentItem(screen.page, true)
            binding.progressIndicator.moveToStep(screen.page, true)
            // After a screen change, the back arrow is hidden only on the ProInstalled screen.
            binding.previousImage.setVisibleOrGone(screen != HomeSetupScreens.ProInstalled)
        }, viewModel.screenFlow)
    }

    override val backPressCallback: (() -> Unit)? get() = viewModel::goBack

    override fun onPresenterReady(binding: ViewPagerProgressBinding) {
        // Resolved eagerly; the value itself is not used
        lazy<h0_2>(LazyThreadSafetyMode.NONE) { requireActivity() }.value

        binding.apply {
            // Viewpager
            val adapter = HomeSetupPagerAdapter(childFragmentManager)
            pager.adapter = adapter

            // Progress indicator
            val stepCount = HomeSetupScreens.values().size
            // One indicator step per HomeSetupScreens value.
            progressIndicator.stepNumber = stepCount

            progressIndicator.onCompleteListener = viewModel::onComplete
            // Jumps without animation, so a recreated view starts on the model's current page
            // instead of animating from page 0.
            val currentPage = viewModel.screenFlow.value.page
            pager.setCurrentItem(currentPage, false)
            progressIndicator.moveToStep(currentPage, false)
            // On first layout, the back arrow is hidden only on page 0.
            previousImage.setVisibleOrGone(currentPage != INITIAL_PAGE)

            previousImage.setOnClickListener {
                viewModel.goBack()
            }

            nextImage.setOnClickListener {
                viewModel.goForward()
            }

            // Resolved eagerly; the value itself is not used
            indicatorAdapter
        }
    }
}
