package fi.melranex.features.ixretra

import app.ui3.BaseBindingFeatureFragment
import app.databinding.IxreTraBinding3 as PrivateChargeBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import helpers.KeyboardListener
import app.ui.helpers.KeyboardUtils
import app.ui.ActivatedState
import app.ui.CodeAcceptedState
import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError.ChargerIsAlreadyAddedToAnotherAccount as ApiError
import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError.InvalidCode as BadCode
import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError.GenericError as InternalError
import app.ui.CodeTextWatcher
import app.ui.DisabledState
import homesetup.HomeSetupEnterCodeManuallyViewModel
import app.ui.RequestErrorState
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listeners2.ToolbarController.Companion.showDefaultSecondaryButton

/**
 * Code entry screen. Code state comes from the setup's HomeSetupViewModel, and navigation
 * goes through this fragment's own view model.
 */
open class HomeSetupEnterCodeManuallyFragment :
        BaseBindingFeatureFragment<PrivateChargeBinding>(R.layout.home_setup_enter_code_manually_fragment, 1),
        KeyboardListener {

    /**
     * The setup's own, so codeFlow keeps its value across the fragments of one setup.
     */
    val viewModel by viewModel<HomeSetupViewModel>(ownerProducer = ::setupStore)

    val navigator by viewModel<HomeSetupEnterCodeManuallyViewModel>()

    override fun configure(flowsHandler: FlowsHandler) {
        flowsHandler.observe({ codeState ->
            when (codeState) {
                is RequestErrorState -> {
                    binding.titleText.setText(
                            when (codeState.error) {
                                BadCode -> R.string.activate_charging_error_unidentified_header
                                ApiError -> R.string.activate_charging_error_api_error_header
                                InternalError -> R.string.activate_charging_error_generic
                            }
                    )
                }
                is DisabledState -> {
                    // The code is taken (submitCode's DisabledState, as the scanner step goes on from it): the
                    // observer suspends here for 1.5 s before it navigates to the summary.
                    delay(1500.milliseconds)
                    navigator.openHomeSetup()
                }
                // These states leave the title unchanged (ActivatedState is the check under way).
                CodeAcceptedState, ActivatedState -> Unit
            }
        }, viewModel.codeFlow)
    }

    /**
     * Mirrors keyboard visibility and is updated only in keyboardVisibilityChanged.
     */
    @JvmField
    var inputEnabled = true

    override val backPressCallback: (() -> Unit)? get() = navigator::back

    override fun onResume() {
        super.onResume()
        KeyboardUtils.addLayoutListener(binding.root, this)
        binding.fragmentPrivateSetupCodeManualCode?.requestFocus()
        KeyboardUtils.toggleKeyboard(requireContext())
    }

    override fun onPause() {
        // Removal here pairs with the add in onResume, so each resume registers one listener.
        KeyboardUtils.removeLayoutListener(binding.root)
        KeyboardUtils.hideKeyboard(binding.root, null)
        super.onPause()
    }

    override fun keyboardVisibilityChanged(visible: Boolean) {
        val codeInput = binding.fragmentPrivateSetupCodeManualCode ?: return
        inputEnabled = visible
        // When the keyboard hides, the error flag is cleared and overlong input is cut. For
        // example, 13 characters become the first 11, while 11 stay as they are.
        if (!visible) {
            codeInput.setError(false)
            val text = codeInput.text
            // Keeps at most the first 11 characters of the entered code
            if (text != null && text.length >= 12) {
                codeInput.setText(text.subSequence(0, 11).toString())
            }
        }
    }

    override fun onPresenterReady(binding: PrivateChargeBinding) {
        binding.apply {
            showDefaultSecondaryButton(navigation)
            navigation.hideView()
            navigation.showBackButton()
            navigation.onBackClick = navigator::back

            setChargeModel(viewModel)
            // Resets the shared flow on each visit, so a stale ActivatedState or error left in the
            // setup's model does not navigate or set an error title again.
            viewModel.codeFlow.value = CodeAcceptedState
            fragmentPrivateSetupCodeManualCode.addTextChangedListener(
                    CodeTextWatcher(this@HomeSetupEnterCodeManuallyFragment, binding)
            )

            helperText.setOnClickListener {
                navigator.openScanCode()
            }
        }
    }
}
