/*
 * Animates the swipe control back to zero progress on each command; the command's content is not
 * read.
 */
package fi.melranex.logic.charging

import app.databinding.ChargingDetailBindingBase
import app.flow3.DialogEvent

class SwipeProgressReset(
    private val binding: ChargingDetailBindingBase
) {

    suspend operator fun invoke(event: DialogEvent) {
        binding.options.swipeView.animateProgress(0f)
    }

}
