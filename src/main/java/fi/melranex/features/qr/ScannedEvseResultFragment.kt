package fi.melranex.features.qr

import android.view.View
import app.ui3.BasePresenterFragment
import app.ui3.NestedAdapterProvider
import com.bumptech.glide.e_2
import app.databinding.QrBinding
import fi.melranex.core.data.FlowsHandler
import app.ui.helpers.TextSpanHelper
import lists.bindList
import org.koin.androidx.viewmodel.ext.android.viewModel
import scan.CloseEvent
import scan.LoginRequiredEvent
import app.evse.flow.StartChargeResult
import spacing.applyPadding

/**
 * Screen shown after a QR scan; it binds the view model to the layout and wires card, terms and
 * back actions.
 */
class ScannedEvseResultFragment : BasePresenterFragment<QrBinding>(app.qr.R.layout.fragment_scanned_evse_result) {

    val viewModel by viewModel<ScannedEvseResultViewModel>()

    override fun addObservers(handler: FlowsHandler) {
        // Every event forces a full rebind before it is handled, so bound views show current state
        // even for StartChargeResult, which does nothing else.
        handler.observe({ event ->
            presenter.get().invalidateAll()
            presenter.get().executePendingBindings()
            when (event) {
                is StartChargeResult -> Unit
                is LoginRequiredEvent -> viewModel.openLogin()
                is CloseEvent -> viewModel.close()
            }
        }, viewModel.eventFlow)
    }

    override fun onPresenterReady(binding: QrBinding) {
        binding.setQrCode(viewModel)
        presenter.get().listAdapterHolder.runnable = Runnable {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // cardsVisible needs this flag as well as a non-empty card list.
        presenter.get().itemHolder.cardView.onActiveListener = { viewModel.cardsLoaded.value = true }
        presenter.get().itemHolder.cardView.onSwipe = { viewModel.tryStartCharge() }
        // The terms text is appended to the prompt and then passed again as the clickable part, so
        // the link is the terms text inside "<prompt> <terms>.".
        val termsAndConditions = getString(app.qr.R.string.terms_and_conditions)
        TextSpanHelper.setClickableText(
            presenter.get().itemHolder.termsAndConditionText,
            "${getString(app.qr.R.string.use_start_charge_text)} $termsAndConditions.",
            termsAndConditions to viewModel::openTermsAndConditions
        )

        presenter.get().itemHolder.primaryClick = View.OnClickListener { viewModel.openGetStarted() }
        presenter.get().itemHolder.secondaryClick = View.OnClickListener { viewModel.openTermsAndConditions() }

        presenter.get().iconView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        presenter.get().titleView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        presenter.get().logoView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Inner providers are built first because each outer list nests the one below: "evse"
        // nests "connector", which nests "prices".
        val stateAdapter = NestedAdapterProvider(3, "prices") {
            binderAdapter(this@ScannedEvseResultFragment)
        }

        val mainAdapter = NestedAdapterProvider(3, "connector") {
            binderAdapter(this@ScannedEvseResultFragment) {
                nest(stateAdapter)
            }
        }

        bindList(presenter.get().recyclerView, "evse") {
            binderAdapter(this@ScannedEvseResultFragment) {
                nest(mainAdapter)
            }
        }

        binding.recyclerView.applyPadding(e_2.c(this, app.resources.GeneralUtils.R.dimen.normal))
    }

    companion object {
        /** The get-started action that DelegatingRunnable kind 5 runs. */
        @JvmStatic
        fun openGetStarted(fragment: ScannedEvseResultFragment) = fragment.viewModel.openGetStarted()
    }
}
