/*
 * Runs a receipt summary screen that is bound to ReceiptViewModel, sends the two edit fields' text
 * to the view model when the command bar is tapped, and reacts to three view-model streams. The
 * binding is built in onCreateView. It is handed to the scroll helper and keyboard listener in
 * onStart and taken back in onStop, so those listeners exist only while the fragment is started.
 * The event stream can close the screen, optionally starting an in-app review and logging
 * analytics first, or prefill the email field. The other two streams toggle the card view with a
 * transition and show an invalid-email error.
 */
package fi.melranex.features.summary.receipt

import J0.F_2
import J0.g_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import ui.layout.LayoutFragment as BaseFragment
import com.google.android.material.datepicker.k_2
import com.google.android.play.core.review.ReviewManagerFactory
import destinations.MainDestination
import events.CloseEvent
import events.IdleEvent
import events.PrefillEmailEvent
import fi.melranex.core.data.ObserverScope
import app.databinding.ClearableEditModel
import app.databinding.ReceiptSummaryBinding as FragmentReceiptBinding
import fi.melranex.R
import app.ui.helpers.StoreReset
import app.constant.AnalyticsEvents
import app.ui.events.EditorActionListener as EditorActionHandler
import fi.melranex.refactor.profile.navigateFlow as navigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import review.ReviewFlowListener
import scroll.ScrollHelper
import tracking.trackEvent as logEvent
import app.ui.helpers.KeyboardUtils as KeyboardVisibility
import app.ui.helpers.KeyboardVisibilityListener
import app.ui.helpers.observeViewLifecycle as autoCleared
import app.ui.helpers.setClickableText as setTextWithLinks
import app.ui.helpers.setVisibleOrGone

class ReceiptFragment : BaseFragment(0), KeyboardVisibilityListener {

    /**
     * Nullable, so every access below goes through ?. and does nothing once the view is gone.
     */
    private var binding: FragmentReceiptBinding? by autoCleared()
    val viewModel: ReceiptViewModel by viewModel()
    private val scrollHelper = ScrollHelper()

    /**
     * Called through the listener registered in onStart. A true value expands the command bar,
     * clears focus from the bottom field and turns scrolling off, and a false value turns
     * scrolling back on.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        binding?.commandBar?.setExpanded(isVisible)
        if (isVisible) {
            binding?.bottomEditText?.inputField?.clearFocus()
        }
        val scrollEnabled = !isVisible
        scrollHelper.scrollEnabled = scrollEnabled
        // Bring the lower part of the form back into view.
        scrollHelper.scrollView()?.smoothScrollBy(0, 999)
    }

    /**
     * The binding is stored before the listeners are wired, so callbacks that read it find it set;
     * the root view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentReceiptBinding>(inflater, 2131558565, container, false).apply {
            binding = this
            receipt = viewModel
            lifecycleOwner = viewLifecycleOwner
            // When no context is attached, the linked text is skipped and the rest of the setup
            // still runs.
            context?.run {
                setTextWithLinks(
                    dateView,
                    getString(2132018730),
                    getString(2132018734) to StoreReset { viewModel.openImpactLearnMore() }
                )
            }
            commandBar.setOnClickCallback {
                // A null bottom text becomes "", while the top text is passed as is and may reach
                // the view model as null.
                viewModel.onDoneClicked(bottomEditText.inputField.text?.toString() ?: "", topEditText.inputField.text?.toString())
            }
            topEditText.inputField.setOnEditorActionListener(EditorActionHandler(this, 1))
            headerLayout.setOnClickListener(k_2(this, 23))
            // The same listener class serves four views, each with its own integer from 0 to 3.
            roundingView.setOnClickListener(ReceiptClickListener(this@ReceiptFragment, 0))
            paymentView.setOnClickListener(ReceiptClickListener(this@ReceiptFragment, 1))
            totalView.setOnClickListener(ReceiptClickListener(this@ReceiptFragment, 2))
            changeView.setOnClickListener(ReceiptClickListener(this@ReceiptFragment, 3))
        }.root

    override fun onStart() {
        super.onStart()
        binding?.apply {
            // The helper gets the binding before the scrollView() calls that follow. onStop clears
            // it only after removing both listeners, mirroring this order.
            scrollHelper.binding = this
            scrollHelper.scrollView()?.addOnLayoutChangeListener(scrollHelper)
            scrollHelper.scrollView()?.viewTreeObserver?.addOnScrollChangedListener(scrollHelper)
            KeyboardVisibility.addLayoutListener(root, this@ReceiptFragment)
        }
    }

    override fun onStop() {
        scrollHelper.scrollView()?.removeOnLayoutChangeListener(scrollHelper)
        scrollHelper.scrollView()?.viewTreeObserver?.removeOnScrollChangedListener(scrollHelper)
        scrollHelper.binding = null
        // The keyboard listener is removed only if the binding still exists.
        binding?.let { KeyboardVisibility.removeLayoutListener(it.root) }
        super.onStop()
    }

    override fun addObservers(scope: ObserverScope) {
        // IdleEvent and null events are ignored.
        scope.launchDefault({ event ->
            when (event) {
                is CloseEvent -> {
                    if (event.requestReview) {
                        // The review request completes asynchronously, while the logging and
                        // navigation below run immediately without waiting for it.
                        val reviewManager = ReviewManagerFactory.create(requireContext())
                        reviewManager.requestReviewFlow()
                            .addOnCompleteListener(ReviewFlowListener(this, reviewManager, 1))
                        settings.logEvent(AnalyticsEvents.inAppReviewInitiated)
                    }
                    settings.logEvent(AnalyticsEvents.chargingSummaryClosed)
                    navigate(MainDestination)
                }
                is PrefillEmailEvent -> {
                    binding?.bottomEditText?.inputField?.setText(event.email)
                }
                IdleEvent, null -> Unit
            }
        }, viewModel.events)
        scope.launchDefault({ visible ->
            binding?.cardView?.let { view ->
                // Animate the section in or out.
                val transition = g_2()
                transition.q = AccelerateDecelerateInterpolator()
                transition.p = 300L
                transition.b(view)
                F_2.a(view.parent as ViewGroup, transition)
                view.setVisibleOrGone(visible)
            }
        }, viewModel.isLoadingTakeTooLong)
        scope.launchDefault({
            (binding?.bottomEditText as? ClearableEditModel)?.setErrorText(getString(R.string.au_react_invalid_email))
        }, viewModel.invalidEmail)
    }
}
