package transform

import app.domain.models.RegistrationData
import app.ui.helpers.InputChecks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import ralnonor.UserDataResponse

/**
 * A derived flow by number: 18 whether the account's marketing consent is on, 24 whether the typed email is a
 * valid address (the forgotten-password send button), 25 to 29 the registration data's email, last name, first
 * name, street and postal code, 30 to 32 its city, whether its phone country can be picked and its mobile.
 */
class FlowTransform<T>(private val source: Flow<*>, private val kind: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) = source.map {
        when (kind) {
            18 -> (it as UserDataResponse?)?.marketingConsent?.enabled ?: false
            24 -> InputChecks.isValidEmail(it as String)
            25 -> (it as RegistrationData).email
            26 -> (it as RegistrationData).lastName
            27 -> (it as RegistrationData).firstName
            28 -> (it as RegistrationData).street
            29 -> (it as RegistrationData).postal
            30 -> (it as RegistrationData).city
            31 -> (it as RegistrationData).showPhoneNumber
            else -> (it as RegistrationData).mobile.orEmpty()
        } as T
    }.collect(collector)
}
