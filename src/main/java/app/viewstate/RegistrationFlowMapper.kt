/*
 * Wraps an upstream FlowCollector: each value emitted into it is mapped to a UI model and passed
 * on, and kind chooses the mapping. Kind 0 expects RegistrationData and emits one
 * BasicDetailUiModel, while any other kind expects a list of ChargeCountry and emits a list of
 * ChargeCountryUiModel in the same order. Names come from BrandResources, while flags, strings,
 * flags from boolean resources and phone validation come from the mapper's countryFormatter and
 * countryRepository. If kind 0 receives a value that is not RegistrationData, the cast throws
 * ClassCastException.
 */
package app.viewstate

import app.domain.models.ChargeCountry
import app.domain.models.RegistrationData
import app.registration.ui.BasicDetailUiModel
import app.registration.ui.CountryResidenceFilter
import app.ui.helpers.BrandResources
import app.ui.helpers.InputChecks
import fi.melranex.R
import app.util.collections.CollectionUtils
import fi.melranex.refactor.registration.RegistrationUiContract.ChargeCountryUiModel
import kotlinx.coroutines.flow.FlowCollector

public class RegistrationFlowMapper(
    public val upstream: FlowCollector<Any?>,
    public val mapper: CountryResidenceFilter,
    public val kind: Int
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as RegistrationData
                val countryFormatter = mapper.countryFormatter
                val countryCode = data.countryOfResidence
                val countryName = BrandResources.getCountryName(countryCode)
                val flagResId = countryFormatter.getFlagResId(countryCode)
                val email = data.email
                val emailError = if (!email.isBlank()) {
                    countryFormatter.getResourceString(R.string.registration_basic_email_validation_error_disclaimer)
                } else {
                    null
                }
                val isAddressMandatory = data.isAddressMandatory
                // The full-name rule comes from a boolean resource, so it can differ between
                // resource configurations.
                val requiresFullName = countryFormatter.getBoolean(R.bool.registration_full_name_required)
                val firstName = data.firstName
                val lastName = data.lastName
                // When full names are required, both names need at least two characters
                val isFormValid = if (!requiresFullName || (firstName != null && firstName.length >= 2)) {
                    if (!requiresFullName || (lastName != null && lastName.length >= 2)) {
                        if (InputChecks.isValidEmail(email)) {
                            // A valid mobile is required whenever the phone number is shown; without
                            // one the form stays invalid, whatever the address rule says.
                            if (!mapper.countryRepository.onValidated(data.mobile.orEmpty(), data.showPhoneNumber)) {
                                false
                            } else if (isAddressMandatory && (data.street.isBlank() || data.city.isBlank() || data.postal.isBlank())) {
                                false
                            } else {
                                true
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                } else {
                    false
                }
                // The third argument is always null here.
                upstream.emit(BasicDetailUiModel(countryName, flagResId, null, isFormValid, emailError, isAddressMandatory))
                return
            }
            else -> {
                val chargeCountryList = value as List<ChargeCountry>
                // The capacity only affects allocation, never the contents of the list.
                val destination = ArrayList<ChargeCountryUiModel>(
                    CollectionUtils.sizeOrDefault(chargeCountryList, 10)
                )
                val chargeCountryListIterator = chargeCountryList.iterator()
                while (chargeCountryListIterator.hasNext()) {
                    val chargeCountry = chargeCountryListIterator.next()
                    val code = chargeCountry.countryCode
                    val countryName = BrandResources.getCountryName(code)
                    val flagResId = mapper.countryFormatter.getFlagResId(code)
                    // One model is created per input item. The country code is kept next to its
                    // resolved name and flag, and the selection, seller and brand are copied
                    // unchanged.
                    destination.add(
                        ChargeCountryUiModel(
                            countryName,
                            code,
                            flagResId,
                            chargeCountry.isSelected,
                            chargeCountry.sellerId,
                            chargeCountry.brand
                        )
                    )
                }
                // A new list is emitted for each upstream value, including an empty list for empty
                // input.
                upstream.emit(destination)
                return
            }
        }
    }
}
