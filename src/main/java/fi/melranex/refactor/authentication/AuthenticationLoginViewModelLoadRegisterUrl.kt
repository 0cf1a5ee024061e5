/*
 * Suspends until the account store emits its first value for the registration URL key.
 */
package fi.melranex.refactor.authentication

import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.flow.first

internal suspend fun AuthenticationLoginViewModel.loadRegisterUrl() {
    accountStore.getStrings(ResourceStringKeys.UrlRegister.name).first()
}
