/*
 * Shows the registration-complete screen and lets the user open an email client, add a payment
 * card or close it, moving on through navigation actions. On every resume it sends
 * RegistrationCompleteUiEvent to the view model. Success states from the view model's errorFlow
 * are copied into the local uiState, which sets the bound texts and visibility and supplies the
 * email chooser title. Button clicks pass through throttleFirst and are collected in the view
 * lifecycle scope. Email and close lead to the charging-screen action, add-card leads to the
 * payment action, and every navigation goes through navigateIfAvailable.
 */
package fi.melranex.refactor.registration.completescreen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ui.base.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonTextBinding2 as ButtonTextBinding
import fi.melranex.R
import fi.melranex.refactor.utils.clicks
import fi.melranex.refactor.utils.throttleFirst
import app.constant.AnalyticsEvents
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import paymentcard.PaymentCardSuccess
import paymentcard.PaymentCardUiModel
import paymentcard.RegistrationCompleteUiEvent
import analytics.logEvent

class RegistrationCompleteFragment : BaseBindingFragment<ButtonTextBinding, RegistrationCompleteViewModel>() {

    private val viewModel: RegistrationCompleteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    /**
     * Placeholder model with empty texts and both card flags true, shown until a success state
     * arrives; the chooser title stays empty until then.
     */
    private val uiState = MutableStateFlow(PaymentCardUiModel("", null, "", true, true, ""))

    /**
     * Registered as a field initializer, so it exists before the fragment is created; any result
     * from the chooser, even a cancelled one, leads to the charging screen.
     */
    private val emailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        navigateToChargingScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_complete, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the data on every resume, so coming back from the email client or the card
        // screen rebuilds the texts and the card visibility.
        viewModel.handleUiEvent(RegistrationCompleteUiEvent)
    }

    override fun initUI() {
        val openEmailClicks = binding.confirmButton.clicks().throttleFirst().onEach {
            logEvent(settings, AnalyticsEvents.registrationCompleteOpenEmail)

            val emailIntent = Intent(Intent.ACTION_MAIN).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addCategory(Intent.CATEGORY_APP_EMAIL)
            }
            // The title is read when the click happens, so it is the latest model's title.
            val chooserIntent = Intent.createChooser(emailIntent, uiState.value.emailClientChooserTitle)

            // If no activity can handle the chooser, the exception is only printed and the click
            // still goes on to navigation.
            try {
                emailLauncher.launch(chooserIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

            // Runs right after launching, without waiting for a result; a later call from
            // emailLauncher does nothing unless the new destination also defines the same action.
            navigateToChargingScreen()
        }

        // Collection is tied to the view's lifecycle scope, so it stops when the view is destroyed
        // and starts again on the next initUI.
        openEmailClicks.launchIn(viewLifecycleOwner.lifecycleScope)

        val addCardClicks = binding.cancelButton.clicks().throttleFirst().onEach {
            logEvent(settings, AnalyticsEvents.registrationCompleteAddCard)
            navigateToAddPayment()
        }

        addCardClicks.launchIn(viewLifecycleOwner.lifecycleScope)

        val closeClicks = binding.closeButton.clicks().throttleFirst().onEach {
            navigateToChargingScreen()
        }

        closeClicks.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun addObservers() {
        // The shown model on the screen: the email step's title and text, the card step's text and button.
        uiState.onEach { model ->
            binding.titleText.text = model.title
            binding.subtitleText.text = model.infoTextOpenEmail
            binding.messageText.text = model.infoTextAddPaymentCard
            binding.messageText.isVisible = model.isAddPaymentCardInfoVisible
            binding.cancelButton.isVisible = model.isAddPaymentCardButtonVisible
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Collection pauses while the view is below STARTED; only PaymentCardSuccess updates
        // uiState, so the PaymentCardIdle start value leaves the placeholder model in place.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorFlow.collect { state ->
                if (state is PaymentCardSuccess) {
                    uiState.value = state.uiModel
                }
            }
        }
    }

    private fun navigateToAddPayment() {
        val bundle = Bundle()
        // Navigation action id
        navigateIfAvailable(2131361984, bundle)
    }

    private fun navigateToChargingScreen() {
        val bundle = Bundle().apply {
            // The charging destination receives accountDeleted set to false.
            putBoolean("accountDeleted", false)
        }
        // Navigation action id
        navigateIfAvailable(2131361985, bundle)
    }

    // Navigates only when the current destination defines the given action.
    private fun navigateIfAvailable(actionId: Int, args: Bundle) {
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        // currentDestination can be null, and getAction returns null for an action the destination
        // lacks; in both cases nothing is navigated.
        if (currentDestination != null && currentDestination.getAction(actionId) != null) {
            navController.navigate(actionId, args, null, null)
        }
    }
}
