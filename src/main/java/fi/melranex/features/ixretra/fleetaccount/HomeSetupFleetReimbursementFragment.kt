/*
 * Shows a form with three inputs (BIC, IBAN and cost) for a home charger reimbursement and passes
 * user actions to the view model as action objects. On start it picks a set-up or edit flow from
 * the navigation argument and sends InitUiState. Every text change is debounced and sent as a
 * CheckUserInput carrying all three values. The confirm button and the bar icon both send
 * FleetErrorState. View model events go to FleetReimbursementStateCollector. Destroying the view
 * sends FleetEmptyState.
 */
package fi.melranex.features.ixretra.fleetaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.base.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileEditBinding2 as ProfileEditBinding
import app.ui.helpers.ActionCallback
import fi.melranex.R
import fi.melranex.refactor.utils.clicks
import fi.melranex.refactor.utils.textFlow
import fi.melranex.refactor.utils.throttleFirst
import app.util2.DecimalInputFilter
import app.fleet.ui.CheckUserInput
import app.fleet.ui.FleetEmptyState
import app.fleet.ui.FleetErrorState
import app.fleet.ui.ReimbursementArgs as HomeSetupFleetReimbursementArgs
import app.fleet.ui.HomeSetupFleetReimbursementFragmentArgs
import app.fleet.ui.InitUiState
import app.fleet.ui.ReimbursementFocusListener
import app.fleet.ui.SwipeRefreshRunnable
import app.fleet.ui.UiModel
import app.ui2.TextInputFilter
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeSetupFleetReimbursementFragment :
    BaseBindingFragment<ProfileEditBinding, HomeSetupFleetReimbursementViewModel>() {

    val viewModel: HomeSetupFleetReimbursementViewModel by viewModel()
    private val navArgs: HomeSetupFleetReimbursementFragmentArgs by navArgs()
    /**
     * A pull to refresh calls onDataLoaded with false, so that path never hides the shared loading
     * overlay.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener { onDataLoaded(false) }

    override fun initUI() {
        // Only this exact string selects the set-up flow. Any other value gives EditHomeCharger.
        val screenFlow = if (navArgs.fromFragmentName == "from_home_setup_success_fragment")
            HomeSetupFleetReimbursementUiContract.UserUiFlow.SetUpHomeCharger else HomeSetupFleetReimbursementUiContract.UserUiFlow.EditHomeCharger
        viewModel.handleAction(InitUiState((screenFlow)))

        with(binding) {
            inputFleetReimbCost.editText.filters = arrayOf(DecimalInputFilter())
            inputFleetReimbBic.editText.filters = arrayOf(TextInputFilter(11, 1))
            mutableListOf(
                inputFleetReimbBic,
                ibanInput,
                inputFleetReimbCost
            ).forEach { inputView ->

                // onTextChanged
                inputView.editText.textFlow()
                    .debounce(300)
                    .onEach {
                        // Each emission sends the current text of all three inputs, not just the
                        // field that changed, so the view model always checks the form as a whole.
                        // The 300 ms debounce means that typing several characters quickly sends
                        // one check after the pause.
                        viewModel.handleAction(
                            CheckUserInput(
                                HomeSetupFleetReimbursementArgs(
                                    binding.inputFleetReimbBic.editText.text.toString(),
                                    binding.ibanInput.editText.text.toString(),
                                    binding.inputFleetReimbCost.editText.text.toString()
                                )
                            )
                        )
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

                // onFocusChange
                inputView.setOnFocusChangeListener(
                    ReimbursementFocusListener(this@HomeSetupFleetReimbursementFragment, inputView, this)
                )

                // Only the IBAN input asks for focus, so it is the field focused when the screen
                // opens.
                if (inputView == ibanInput) {
                    inputView.requestFocus()
                }
            }

            // Refresh
            val colorsToRes = intArrayOf(
                appContext.getColor(R.color.melranex_error_red)
            )

            refreshLayout.setColorSchemeColors(*colorsToRes)
            refreshLayout.setOnRefreshListener(refreshListener)
            refreshLayout.setProgressViewOffset(true, 0, 300)
            // Setting the spinner to refreshing from code does not call refreshListener, so
            // loading starts without triggering onDataLoaded.
            refreshLayout.setRefreshing(true)
            clearButton.setOnClickListener {
                inputFleetReimbBic.editText.text.clear()
                ibanInput.editText.text.clear()
                inputFleetReimbCost.editText.text.clear()
            }
            // The bar's action sends FleetErrorState to the form's view model, as the confirm
            // button does, while the bar is enabled (the form's save).
            inputLayout.setIcon(ActionCallback { if (inputLayout.frame.isEnabled) viewModel.handleAction(FleetErrorState.INSTANCE) })
            // Confirm button
            buttonFleetReimbConfirm.clicks()
                .throttleFirst()
                .onEach { viewModel.handleAction(FleetErrorState.INSTANCE) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Shows loadingView and, in the set-up flow, marks the bar as primary. It then queues
     * SwipeRefreshRunnable on refreshLayout. The shared loading overlay is hidden only when
     * initialData is true.
     */
    fun onDataLoaded(initialData: Boolean) {
        binding.apply {
            loadingView.isVisible = true
            if (navArgs.fromFragmentName == "from_home_setup_success_fragment") {
                inputLayout.setPrimary(true)
            }
            // post queues the runnable on the view's message queue, so it runs after the current
            // UI work instead of at once.
            refreshLayout.post(SwipeRefreshRunnable(this, 0))
        }
        if (initialData) {
            loadingViewModel.hideLoading(null)
        }
    }

    /**
     * Copies each field's inputValue from the model into its input, in the same BIC, IBAN, cost
     * order used when reading them.
     */
    fun bindFormState(data: UiModel) {
        with(binding) {
            inputFleetReimbBic.setText(data.bic.inputValue)
            ibanInput.setText(data.iban.inputValue)
            inputFleetReimbCost.setText(data.price.inputValue)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay is hidden here so it does not stay on screen once this view is gone, and
        // FleetEmptyState is sent to the view model.
        loadingViewModel.hideLoading(null)
        viewModel.handleAction(FleetEmptyState.INSTANCE)
    }

    override fun addObservers() {
        // launchWhenStarted pauses collection while the view is below STARTED and ends it with the
        // view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect(FleetReimbursementStateCollector(this@HomeSetupFleetReimbursementFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated from fragment_home_setup_fleet_reimbursement and assigned before
        // super.onCreateView runs. The view returned is whatever super returns.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home_setup_fleet_reimbursement, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun navigateToContinue() {
        // Goes back up to the previous destination instead of opening a new screen.
        findNavController().navigateUp()
    }
}
