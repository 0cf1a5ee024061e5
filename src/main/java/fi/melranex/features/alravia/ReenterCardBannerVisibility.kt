/*
 * Computes a banner flag that is true only when all of these hold: isEnabled is true, cards is
 * non-null and non-empty, dismissedKeys contains cardKey, and isVisible is true.
 */
package fi.melranex.features.alravia

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

internal class ReenterCardBannerVisibility() : suspend (Boolean, List<Card>?, Set<String>, String, Boolean) -> Boolean {
    public override suspend fun invoke(isEnabled: Boolean, cards: List<Card>?, dismissedKeys: Set<String>, cardKey: String, isVisible: Boolean): Boolean {
        var result: Boolean = false
        // A null card list yields false, the same as a disabled flag.
        if (isEnabled == true && cards != null) {
            val isEmpty: Boolean = cards.isEmpty()
            if (isEmpty.not() && dismissedKeys.contains(cardKey) && isVisible) {
                result = true
            }
        }
        return result
    }
}
