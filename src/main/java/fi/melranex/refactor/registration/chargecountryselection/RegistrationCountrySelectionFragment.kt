/*
 * The charge-country step. onPresenterReady builds a BinderAdapter with two row types, binds the
 * view model to the layout, wires the button to next and reports the current step to the host.
 * next runs as one job of the view model. It calls openServiceDescription(false), then emits on
 * the host's nextClicks, and navigates to the service description only after that.
 */
package fi.melranex.refactor.registration.chargecountryselection

import adapters.BinderAdapter
import adapters.EmptyBindAction
import androidx.navigation.ActionOnlyNavDirections
import app.databinding.ChargeCountrySelectionBinding
import app.ui3.BasePresenterFragment
import binding.ViewBinding
import fi.melranex.R
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import fi.melranex.refactor.registration.RegistrationUiContract.RegistrationStep
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The registration's charge-country step, the first of registration_graph_steps: the countries to
 * choose from and Next, which hands the choice to the host's Next clicks and goes on to the
 * service description.
 */
class RegistrationCountrySelectionFragment : BasePresenterFragment<ViewBinding>(R.layout.fragment_registration_country_selection) {

    private val viewModel by viewModel<RegistrationCountrySelectionViewModel>()

    override fun onPresenterReady(binding: ViewBinding) {
        (binding as ChargeCountrySelectionBinding).apply {
            recyclerView.adapter = BinderAdapter().apply {
                // The adapter receives the view model under key 146 before any row is bound.
                putWeakValue(146, this@RegistrationCountrySelectionFragment.viewModel)
                // Rows are matched to layouts by their class. Loaded countries and placeholder
                // cells each get their own layout.
                addBinder(R.layout.list_item_charge_country, ChargeCountryUiModel::class.java, EmptyBindAction)
                addBinder(R.layout.cell_charge_country_placeholder, ChargeCountryPlaceholderCell::class.java, EmptyBindAction)
            }
            setViewModel(this@RegistrationCountrySelectionFragment.viewModel)
            // This applies the view-model binding at once rather than on the next frame.
            executePendingBindings()
            button.setOnClickListener { next() }
        }
        // The step is reported after the binding is set up, each time the presenter becomes ready.
        viewModel.host.updateStep(RegistrationStep.SelectChargeCountry)
    }

    /**
     * All three steps share one job and run in order. Because emit can suspend, navigation waits
     * until the host's Next signal has been handed over.
     */
    private fun next() = viewModel.launchJob {
        viewModel.openServiceDescription(false)
        viewModel.host.nextClicks.emit(Unit)
        viewModel.getIsServiceDescriptionReadFlow.navigateWithoutArgs(
            ActionOnlyNavDirections(R.id.action_country_selection_to_service_description)
        )
    }
}
