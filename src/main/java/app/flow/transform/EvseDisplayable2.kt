/*
 * Holds one charging point's display values; toString labels the output "Evse" instead of the
 * class name.
 */
package app.flow.transform

import android.graphics.drawable.Drawable

data class EvseDisplayable2(
    val kwhMaxString: String,
    val connectorType: Drawable?,
    val kWhMax: Double,
    val connectorSize: Int
) {
    override fun toString(): String =
        "Evse(kwhMaxString=$kwhMaxString, connectorType=$connectorType, kWhMax=$kWhMax, connectorSize=$connectorSize)"
}
