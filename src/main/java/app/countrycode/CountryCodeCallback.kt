package app.countrycode

import adapters.BinderAdapter
import adapters.EmptyBindAction
import app.domain.models.RegistrationData
import fi.melranex.features.widget.phone.CountryCodeCell
import fi.melranex.features.widget.phone.CountryCodeSelectorBottomSheet

/**
 * Kind 0 stores the selected code in the registration data; any other kind sets up the
 * selector's binder adapter.
 */
class CountryCodeCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Every kind other than 0 takes the else branch. A target or argument of the wrong type
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                val code = target as String
                val registrationData = p1 as RegistrationData
                // The copy is returned and the incoming RegistrationData is left unchanged.
                registrationData.copy(country = code)
            }
            else -> {
                val sheet = target as CountryCodeSelectorBottomSheet
                val binderAdapter = p1 as BinderAdapter
                // 146: data-binding variable id, 2131558475: layout resource of the cell
                binderAdapter.putWeakValue(146, sheet.viewModel)
                binderAdapter.addBinder(2131558475, CountryCodeCell::class.java, EmptyBindAction.instance)
                // This branch only configures the adapter, so Unit is returned.
                Unit
            }
        }
    }
}
