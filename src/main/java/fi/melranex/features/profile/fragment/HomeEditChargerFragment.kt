/*
 * Builds the home charger edit screen. It inflates a data-bound layout, wires rows, labels and the
 * plug-and-charge switch to click dispatchers, and makes a support phrase open the plug-and-charge
 * info sheet. The switch follows the view model: syncSwitchState copies isSaving into it when the
 * view is created and on each eventBus emission, and a Success load state shows a toast worded
 * from the switch's position. Switching on goes through a confirmation dialog whose answers arrive
 * as CodeStateHolder flows collected in the view's lifecycle scope, while switching off calls the
 * view model directly. The binding, dialog and collectors are tied to the view lifecycle and
 * released with it.
 */
package fi.melranex.features.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.databinding.BaseProfileBinding as HomeEditChargerFragmentBinding
import app.ui.AuthorisationDialog
import app.ui.CodeStateHolder
import app.ui.helpers.KeyboardUtils
import app.ui.helpers.StoreReset
import app.ui.helpers.TextSpanHelper
import app.ui.helpers.observeViewLifecycle
import app.ui.listeners.FocusChangeDispatcher
import chargehistory.HomeEditChargerInnerViewModel
import chargehistory.ScrollChangeListener
import clicklistener.ClickDispatcher
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.core.navigation.ThunkDispatcher
import fi.melranex.refactor.profile.navigateFlow as navigate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import loadstate.LoadState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.layout.LayoutFragment
import ui.toolbar.showMessage
import java.util.Locale

open class HomeEditChargerFragment : LayoutFragment(1) {

    companion object {
        /** The plug-and-charge switch's click (ClickDispatcher's action 3). */
        fun onViewCreated(binding: HomeEditChargerFragmentBinding, fragment: HomeEditChargerFragment) = with(fragment) {
            // Read after the click, so isChecked already holds the switch's new position: true
            // means the user is turning plug and charge on.
            val isChecked = binding.progressRow.toggle.isChecked
            if (isChecked) {
                val sub = EnablePlugAndChargeAction(this, isChecked)
                val onError = ThunkDispatcher(binding, 8)
                showConfirmationDialog(sub, onError)
            } else {
                viewModel.enablePlugAndCharge(isChecked)
            }
        }
    }

    val viewModel: HomeEditChargerViewModel by viewModel()
    val supportLinkSpan = viewModel<HomeEditChargerInnerViewModel>()
    private var binding by observeViewLifecycle<HomeEditChargerFragmentBinding>()
    @JvmField
    var confirmationDialog: AuthorisationDialog? = null
    /**
     * Job that owns the dialog-answer collectors. It is cancelled and replaced each time a new
     * confirmation dialog opens, and because it runs in the view lifecycle scope it also ends with
     * the view.
     */
    private var confirmationCollectors: Job? = null

    override fun onBackPressed(): () -> Unit = viewModel::close

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<HomeEditChargerFragmentBinding>(
            inflater,
            R.layout.home_edit_charger_fragment,
            container,
            false,
        )
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = viewModel
        toolbar.showMessage(R.string.home_edit_charger_headline_location)
        toolbar.hideStartButton()
        toolbar.showDefaultSecondaryButton()
        // The secondary button is shown but its label is made fully transparent, and then the
        // whole toolbar is hidden.
        toolbar.binding?.secondLabel?.alpha = 0F
        toolbar.hide()

        // 56 dp converted to pixels for the scroll listener, so a density of 2.0 gives 112F; the
        // value is 0F when the fragment has no context.
        val navigationBarHeight = context?.let {
            56F * it.resources.displayMetrics.density
        } ?: 0F

        // The switch starts from the view model's isSaving value before any click listener is
        // attached.
        syncSwitchState()

        binding.scrollView.run {
            val scrollListener = ScrollChangeListener(this@HomeEditChargerFragment, navigationBarHeight)
            setOnScrollChangeListener(scrollListener)
        }
        binding.addressInput.run {
            setOnFocusChangeListener(FocusChangeDispatcher(binding, 2))
        }
        binding.countryRow.setActionClickListener(HomeEditChargerClickListener(this, 0))
        binding.phoneRow.setActionClickListener(HomeEditChargerClickListener(this, 1))
        binding.nameLabel.setOnClickListener(HomeEditChargerClickListener(this, 2))
        binding.countryLabel.setOnClickListener(HomeEditChargerClickListener(this, 3))
        binding.emailLabel.setOnClickListener(HomeEditChargerClickListener(this, 4))
        // Switching plug and charge on asks for confirmation first; switching it off applies at once
        binding.progressRow.toggle.setOnClickListener(ClickDispatcher(3, binding, this))
        binding.saveRow.setActionClickListener(HomeEditChargerClickListener(this, 5))
        context?.run {
            val buttonDef = StoreReset(supportLinkSpan.value::showPlugAndChargeInfo)
            // The message is the help text, a space, then the support word, and only that trailing
            // word becomes clickable to open the plug-and-charge info sheet; the whole step is
            // skipped when there is no context.
            val anchor = getString(R.string.support)
            val message = getString(R.string.if_you_need_help) + " " + anchor

            TextSpanHelper.setClickableText(
                binding.textPlugAndChargeSupportedContent,
                message,
                Pair(anchor, buttonDef),
            )
        }
        return binding.root
    }

    private fun syncSwitchState() {
        binding?.progressRow?.toggle?.apply {
            // Copies isSaving into the switch and does nothing once the view binding is gone.
            setChecked(viewModel.isSaving.value)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed and cleared here so the dialog does not outlive the view it was opened from.
        confirmationDialog?.dismiss()
        confirmationDialog = null
    }

    override fun onPause() {
        binding?.root?.let {
            KeyboardUtils.hideKeyboard(it, null)
            super.onPause()
        }
    }

    override fun addObservers(flowsHandler: FlowsHandler) {
        flowsHandler.run {
            launchDefault(viewModel.loadState) { event ->
                when (event) {
                    is LoadState.Success<*> -> {
                        // Worded from the switch's position when the event arrives: a checked
                        // switch gives the success string, a space, then the activated string
                        // lower-cased in the default locale. With no binding the toast is empty.
                        val message = binding?.let {
                            buildString {
                                append(resources.getString(R.string.success))
                                append(" ")
                                if (it.progressRow.toggle.isChecked) {
                                    append(resources.getString(R.string.activated).lowercase(Locale.getDefault()))
                                } else {
                                    append(resources.getString(R.string.deactivated).lowercase(Locale.getDefault()))
                                }
                            }
                        } ?: ""
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }

                    is LoadState.Error, LoadState.Initial, LoadState.Loading -> Unit
                }
            }
            // Every eventBus emission, whatever its value, resyncs the switch from isSaving.
            launchDefault(viewModel.eventBus) {
                syncSwitchState()
            }
        }
    }

    /** Runs [onConfirm] or [onCancel] on the dialog's answer, then opens the dialog. */
    private fun showConfirmationDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        // Collectors run in the view's lifecycle scope and replace those of any earlier dialog.
        get<CodeStateHolder>().apply {
            confirmationCollectors?.cancel()
            // Both flows are collected as children of this job, so one cancel stops both. Every
            // emission re-runs its callback, not only the first one.
            confirmationCollectors = viewLifecycleOwner.lifecycleScope.launch {
                codeState.onEach { onConfirm() }.launchIn(this)
                pinState.onEach { onCancel() }.launchIn(this)
            }
        }
        // The collectors are started before navigating, so they are already in place when the
        // dialog can answer.
        navigate(DialogIconResource(R.id.action_to_plug_and_charge_confirmation))
    }
}
