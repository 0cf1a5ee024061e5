/*
 * A suspending callback that saves each received boolean under the IsDefaultViewPublicOrPrivate
 * preference key.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.data.local.UserPreferencesFlows

internal class StartViewIsDefaultFunction(
    private val preferences: UserPreferencesFlows
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        preferences.store.putValue("IsDefaultViewPublicOrPrivate", value)
    }
}
