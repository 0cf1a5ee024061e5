/*
 * Shows the country-of-residence choice as a bottom sheet. The layout is bound to
 * RegistrationCountryResidenceViewModel, and the country list gets a BinderAdapter that draws each
 * CountryResidenceUiModel with the item layout and hands the same view model to every item.
 */
package fi.melranex.refactor.registration.countryresidence

import adapters.BinderAdapter
import adapters.EmptyBindAction
import binding.ViewBinding
import app.databinding.CountryResidenceBinding2 as CountryResidenceBinding
import fi.melranex.R
import fi.melranex.refactor.base.BaseBottomSheet
import fi.melranex.refactor.registration.RegistrationUiContract.CountryResidenceUiModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationCountryResidenceFragment : BaseBottomSheet<ViewBinding>(
    R.layout.fragment_registration_country_residence,
    true
) {
    /**
     * Koin resolves this lazily, so the layout and every list item share one instance.
     */
    private val viewModel by viewModel<RegistrationCountryResidenceViewModel>()

    override fun bindLayout(binding: ViewBinding) {
        (binding as CountryResidenceBinding).apply {
            setCountryResidence(viewModel)
            countryList.adapter = BinderAdapter().also { adapter ->
                // 146 is the data binding variable id used by the item layouts
                adapter.putWeakValue(146, viewModel)
                BinderAdapter.addBinder(
                    adapter,
                    R.layout.list_item_country_residence,
                    CountryResidenceUiModel::class.java,
                    EmptyBindAction
                )
            }
        }
    }
}
