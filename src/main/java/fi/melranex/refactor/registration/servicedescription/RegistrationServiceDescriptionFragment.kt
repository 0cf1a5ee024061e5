/*
 * Shows the service description step of registration. Two flows, observed in addObservers, drive
 * the screen: loading switches between a pulsing toolbar root and the scroll view, and each
 * ServiceDescriptionUiModel fills the texts and visibilities. The view model is told whether the
 * user has reached the bottom of the content. onPresenterReady resets that flag to false, installs
 * the scroll listener, reports the step to the host and only then calls refresh.
 */
package fi.melranex.refactor.registration.servicedescription

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import app.databinding.ServiceDescriptionBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.registration.RegistrationUiContract.RegistrationStep
import fi.melranex.refactor.registration.RegistrationUiContract.ServiceDescriptionUiModel
import app.ui.helpers.KeyboardUtils
import app.ui.helpers.setVisibleOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.BasePresenterFragment

class RegistrationServiceDescriptionFragment :
    BasePresenterFragment<ServiceDescriptionBinding>(R.layout.fragment_registration_service_description) {

    /**
     * Loaded once on first use and reused for every loading phase.
     */
    private val loadingAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.loading_pulse)
    }

    private val viewModel: RegistrationServiceDescriptionViewModel by viewModel()

    /**
     * Needed because content that fits the screen never produces a scroll event. A layout pass
     * after new text lets the screen count as read without scrolling.
     */
    private val scrollLayoutListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        // content that fits without scrolling counts as read
        if (!view.canScrollVertically(1)) {
            viewModel.containerScrolled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideKeyboard(binding.root, null)
    }

    override fun addObservers(flows: FlowsHandler) {
        flows.observe(::showLoading, viewModel.loading)

        flows.observe(::updateDescription, viewModel.serviceDescription)
    }

    private fun showLoading(loading: Boolean) {
        val views = binding
        views.toolbar.root.isVisible = loading
        views.scrollView.isVisible = !loading
        val loadingView = views.toolbar.root
        when {
            // The null check keeps repeated true emissions from restarting the pulse.
            // clearAnimation clears the view's animation, so the next loading phase starts it
            // again.
            loading -> if (loadingView.animation == null) {
                loadingView.animation = loadingAnimation
                loadingView.animation.start()
            }
            else -> loadingView.clearAnimation()
        }
    }

    private fun updateDescription(description: ServiceDescriptionUiModel) {
        val views = binding

        with(views) {
            footerView.text = description.pageTitle
            titleView.text = description.accountTypeTitle
            val topUpVisible = description.topUpInfoVisible
            // The title is hidden when topUpInfoVisible is false.
            titleView.setVisibleOrGone(topUpVisible)
            priceView.text = description.accountTypeExplain
            detailView.text = description.minimumMonthlyExplain
            val monthlyVisible = description.minimumMonthlyVisible
            val visibility = if (monthlyVisible) View.VISIBLE else View.GONE
            // The note and the detail share the minimumMonthlyVisible flag, so they are always
            // shown or gone together.
            noteView.visibility = visibility
            detailView.visibility = if (monthlyVisible) View.VISIBLE else View.GONE
            // Removing the listener first keeps each description update from stacking another copy
            // of it.
            scrollView.removeOnLayoutChangeListener(scrollLayoutListener)
            scrollView.addOnLayoutChangeListener(scrollLayoutListener)
            subtitleView.text = description.cancellationExplain
        }
    }

    override fun onPresenterReady(binding: ServiceDescriptionBinding) {
        binding.setServiceDescription(viewModel)

        // Each new view starts as not read until the bottom is reached.
        viewModel.containerScrolled(false)
        binding.scrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { view, _, _, _, _ ->
                if (!view.canScrollVertically(1)) {
                    viewModel.containerScrolled(true)
                }
            }
        )

        viewModel.host.updateStep(RegistrationStep.ServiceDescription)
        viewModel.refresh()
    }
}
