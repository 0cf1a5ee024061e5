package registration

import app.registration.ui.CountryResidenceFilter
import app.ui.helpers.BrandResources

/**
 * The registration form mapper that ServiceDefinitions registers beside CountryResidenceFilter; no screen reads a member of it.
 */
class RegistrationFormMapper(
    private val brandResources: BrandResources,
    private val countryResidenceFilter: CountryResidenceFilter
)
