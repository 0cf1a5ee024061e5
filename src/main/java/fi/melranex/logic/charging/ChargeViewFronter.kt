/*
 * Raises the header layout above its siblings in drawing order on each event it receives; the
 * event itself is not read.
 */
package fi.melranex.logic.charging

import app.databinding.ChargingDetailBindingBase
import app.flow3.DialogEvent

class ChargeViewFronter(
    private val binding: ChargingDetailBindingBase
) {

    suspend operator fun invoke(event: DialogEvent) {
        binding.headerLayout.bringToFront()
    }

}
