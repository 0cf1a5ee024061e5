/*
 * Returns the given card list, even when empty, falling back to the default only when null.
 */
package fi.melranex.data.local

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

class PreferenceOrDefault3(
    private val default: List<Card>
) {
    suspend operator fun invoke(value: List<Card>?): List<Card> = value ?: default
}
