/*
 * Binds the scanned-evse result screen to its view model. It ties the layout to the view model and
 * wires the swipe, footer, caption and back-navigation clicks. It also builds a three-level chain
 * of recycler adapters. It watches the view model's event flow: every event first forces the
 * binding to refresh, then login-required and close events go to the matching view-model actions.
 * Views come from presenter.get(), so the listeners can only be attached once onPresenterReady has
 * been called with a ready binding.
 */
package fi.melranex.features.qr

import android.view.View
import adapters.BinderAdapter
import app.databinding.ServiceRunnable
import app.evse.flow.BinderAdapterLambda
import app.evse.flow.ScannedEvseBinderLambda
import app.ui3.BasePresenterFragment
import app.ui3.NestedAdapterProvider
import com.bumptech.glide.e_2
import app.databinding.QrBinding
import fi.melranex.core.data.FlowsHandler
import app.ui.helpers.StoreReset
import app.ui.helpers.setClickableText
import org.koin.androidx.viewmodel.ext.android.viewModel
import scan.CloseEvent
import scan.LoginRequiredEvent
import app.evse.flow.StartChargeResult

class ScannedEvseResultFragment : BasePresenterFragment<QrBinding>(app.qr.R.layout.fragment_scanned_evse_result) {

    /**
     * Created through Koin's viewModel delegate and scoped to this fragment. It is public so the
     * companion's static openGetStarted can reach it.
     */
    val viewModel by viewModel<ScannedEvseResultViewModel>()

    override fun addObservers(handler: FlowsHandler) {
        // invalidateAll followed by executePendingBindings runs before the when. So every event,
        // including a StartChargeResult that is otherwise ignored, makes the binding re-read its
        // values at once.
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
        presenter.get().listAdapterHolder.setState(ServiceRunnable {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })

        // Becoming active is what sets cardsLoaded. The view model's cardsVisible stays false
        // until then, even for a logged-in user with cards.
        presenter.get().itemHolder.swipeView.onActiveListener = { viewModel.cardsLoaded.value = true }
        presenter.get().itemHolder.swipeView.setOnSwipe { viewModel.tryStartCharge() }
        // The same string is used inside the footer sentence and as the key of the clickable part.
        // That way exactly the terms words inside "... terms." become the link.
        val termsAndConditions = getString(app.qr.R.string.terms_and_conditions)
        setClickableText(
            presenter.get().itemHolder.footerView,
            "${getString(app.qr.R.string.use_start_charge_text)} $termsAndConditions.",
            termsAndConditions to StoreReset(viewModel::openTermsAndConditions)
        )

        // The swipe says that it starts a charge (else its layout's own caption, Details).
        presenter.get().itemHolder.setCaption(getString(fi.melranex.R.string.slide_to_charge_swipe_button_label))
        presenter.get().itemHolder.setPrimaryClickListener { viewModel.openGetStarted() }
        presenter.get().itemHolder.setFooterClickListener { viewModel.openTermsAndConditions() }

        presenter.get().iconView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        presenter.get().titleView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        presenter.get().logoView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Innermost level, the "prices" adapter. It is passed into the "connector" adapter below,
        // which in turn feeds the "evse" BinderAdapter set on the recycler view.
        val stateAdapter = NestedAdapterProvider(3, "prices", BinderAdapterLambda(this, 0))

        val mainAdapter = NestedAdapterProvider(3, "connector", ScannedEvseBinderLambda(stateAdapter, this))

        presenter.get().recyclerView.adapter = BinderAdapter("evse").also(ScannedEvseBinderLambda(this, mainAdapter))

        binding.recyclerView.addItemDecoration(e_2.c(this, fi.melranex.R.dimen.normal))
    }

    companion object {
        /** The get-started action that DelegatingRunnable kind 5 runs. */
        @JvmStatic
        fun openGetStarted(fragment: ScannedEvseResultFragment) = fragment.viewModel.openGetStarted()
    }
}
