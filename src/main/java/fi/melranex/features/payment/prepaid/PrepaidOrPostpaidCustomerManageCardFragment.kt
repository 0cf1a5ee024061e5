/*
 * Shows the customer's payment card and lets them add, change or remove it, with all state held in
 * PrepaidOrPostpaidCustomerManageCardViewModel. onResume loads the repository's first card into
 * the view model's cardInfo. configure collects isBusy to set up the toolbar and collects results
 * to react to card operations. onPresenterReady binds click listeners to view-model actions and
 * then starts the payment-info fetch. Each published result state either updates the binding's
 * note and minimum-fee views or calls back into the view model to navigate or to show a failure.
 */
package fi.melranex.features.payment.prepaid

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.payment.cards.AddPpPaymentCardInfoFetched
import app.payment.cards.AddPpbcPaymentCardInfoFetched
import cards.CardUpdateRequested
import app.payment.cards.EmptyState
import app.payment.cards.ErrorState
import app.payment.cards.FailureState
import app.payment.cards.Loading
import app.payment.cards.ManageCardFragmentArgs
import app.payment.cards.ReadyState
import app.databinding.PrepaidBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listeners2.ToolbarController
import app.ui3.BaseBindingFeatureFragment

class PrepaidOrPostpaidCustomerManageCardFragment :
    BaseBindingFeatureFragment<PrepaidBinding>(2131558731, 1) {

    /**
     * Held as a Koin Lazy so the view model is created only on first access through the viewModel
     * getter below.
     */
    private val viewModelLazy: Lazy<PrepaidOrPostpaidCustomerManageCardViewModel> = viewModel()

    private val args: ManageCardFragmentArgs by navArgs()

    private val viewModel:PrepaidOrPostpaidCustomerManageCardViewModel
        get() = viewModelLazy.value

    override fun onResume() {
        super.onResume()
        // With no first card in the repository, cardInfo keeps its earlier value, so on first
        // display it stays null and isBusy becomes true.
        viewModel.paymentRepository.firstCard?.let {
            viewModel.cardInfo.value = viewModel.cardUiMapper.toCardUiModel(
                it,
                isLimose = false,
                isTwintTheme = false
            )
        }
    }

    override fun configure(flow: FlowsHandler) {

        // toolbar setup
        flow.launchDefault(
            viewModel.isBusy,
        ) { busy ->
            if (busy) {
                // This block runs only while cardInfo is null; the info end button is added unless
                // the account is postpaid by card.
                toolbar().setMessage(getString(R.string.R17_TransactionInfoPageTitle), true)
                if (!viewModel.paymentRepository.isPostpaidByCard()) {
                    ToolbarController.setButtonIcon(
                        toolbar().binding?.endButton,
                        R.drawable.ic_r20_information,
                        R.color.bgrMainInteractive
                    )
                    toolbar().binding?.endButton?.contentDescription = getString(R.string.manage_card_info_button)
                    toolbar().endAction = viewModel::openInfo
                }
            }
            // These steps run on every isBusy emission, whether busy or not.
            toolbar().hideView()
            toolbar().setBackground(R.color.bgrWhite)
            // Nav args place the close button: at the end it replaces the start button and calls
            // up(); otherwise only the start button's icon changes.
            if(args.showXButton) {
                if (args.showXButtonAtEnd) {
                    toolbar().hideStart()
                    toolbar().showDefaultSecondaryButton()
                    toolbar().endAction = viewModel::up
                } else {
                    ToolbarController.setButtonIcon(
                        toolbar().binding?.startButton,
                        R.drawable.flat_close_x_8,
                        R.color.bgrMainInteractive
                    )
                }
            }
        }

        flow.launchDefault(viewModel.results) {
            when (it) {
                is Loading -> {
                    // removeCardConfirmed publishes Loading only after a successful removal, so
                    // Loading here means the card is gone and the screen answers with up().
                    viewModel.up()
                }

                is EmptyState -> {
                    //do nothing
                }

                is ErrorState -> {
                    viewModel.showCardDeletionFailed(it)
                }

                is ReadyState -> {
                    //do nothing
                }

                is CardUpdateRequested -> {
                    viewModel.changeCard()
                }

                is AddPpbcPaymentCardInfoFetched -> {
                    // This variant sets only the note text and hides both minimum-fee views.
                    presenter.requireValue().run {
                        this.noteView.text = it.text
                        this.tvAddPaymentCardMinimumFeeDescriptionTitle.isVisible = false
                        this.tvAddPaymentCardMinimumFeeDescriptionSubtitle.isVisible = false
                    }
                }

                is AddPpPaymentCardInfoFetched -> {
                    presenter.requireValue().run {
                        this.noteView.text = it.text
                        this.tvAddPaymentCardMinimumFeeDescriptionSubtitle.text = it.minimumFeeText

                        // Title and subtitle share one flag: with hasMinimumMonthlyFee false both
                        // are hidden, even though the subtitle text was just set.
                        this.tvAddPaymentCardMinimumFeeDescriptionTitle.isVisible = it.hasMinimumMonthlyFee
                        this.tvAddPaymentCardMinimumFeeDescriptionSubtitle.isVisible = it.hasMinimumMonthlyFee
                    }
                }

                is FailureState -> {
                    viewModel.showCardUpdatingValidationFailed(it)
                }
            }
        }
    }

    override fun onPresenterReady(presenter: PrepaidBinding) {
        // The event bus is switched on only while the fragment is attached.
        if (isAdded) {
            eventBus.enabled = true
        }
        presenter.apply {
            vm = viewModel
            dateView.setOnClickListener { viewModel.addCard() }
            typeView.setOnClickListener { viewModel.onUpdateCardClicked() }
            includedLayout.setOnItemClick { viewModel.removeCard() }
        }
        // The fetch starts after vm and the listeners are bound, so the fetched-info states
        // handled in configure have a binding to write to.
        viewModel.fetchPaymentInfo()
    }
}
