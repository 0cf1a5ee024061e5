/*
 * Decides whether ordering is disabled. A free order is blocked only when the user has an RFID tag
 * still processing; a paid order is also blocked when there is no default card or it has expired.
 */
package fi.melranex.features.profile.brasaro.order

import app.displayable.UserDisplayable
import app.payment.model.CardDisplayable

internal class IsDisabledLambda(private val viewModel: BrasaRoOrderNewViewModel) {
    operator fun invoke(
        user: UserDisplayable?,
        defaultCard: CardDisplayable?,
    ): Boolean {
        return if (viewModel.isFree) {
            user?.hasProcessingRfidTag == true
        } else {
            // For example, a paid order with an expired card and a null user gives true.
            defaultCard == null || defaultCard.expired || user?.hasProcessingRfidTag == true
        }
    }
}
