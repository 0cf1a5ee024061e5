/*
 * Turns a ChargingTag into a BrasaRoDisplayable by choosing the title and helper texts and, for
 * plug-and-charge tags only, building a styled info text from string resources read through the
 * injected Context.
 */
package app.charging

import android.content.Context
import fi.melranex.R
import app.domain.models.ChargingTag
import fi.melranex.features.profile.model.BrasaRoDisplayable
import fi.melranex.features.profile.model.StyledSpan

class BrasaRoMapper(private val context: Context) {
    fun toDisplayable(rfid: ChargingTag): BrasaRoDisplayable {
        // A blank title falls back to the id. For example, title "  " with id "A1" gives the title
        // "A1", and both helper texts below become empty, so the id is not shown twice.
        val title = rfid.title.ifBlank { rfid.id }
        val hint = if (title == rfid.id) "" else rfid.id
        val subtitle = if (title == rfid.id) "" else title
        val isPlugAndCharge = rfid.kind == "plug_and_charge"
        // Only the exact kind "plug_and_charge" gets info text. Any other kind, including another
        // casing, yields null.
        val styledSpan = when {
            rfid.kind != "plug_and_charge" -> null
            else -> {
                val prefix = "${context.getString(R.string.plug_and_charge_title)}\n" +
                    "${context.getString(R.string.plug_and_hold_subtitle)} \n"
                val opensAboutLabel = context.getString(R.string.plug_and_charge_subtitle)
                val clickable = opensAboutLabel to R.style.TextAppearance_PlugAndChargeLink
                val secondLabel = context.getString(R.string.plug_and_charge_subtitle)
                val secondClickable = secondLabel to R.style.TextAppearance_PlugAndChargeLink
                // The two-line prefix is followed by label and style pairs, and each label here
                // carries the link text appearance.
                StyledSpan(
                    prefix,
                    arrayOf(clickable, secondClickable)
                )
            }
        }

        return BrasaRoDisplayable(
            id = rfid.id,
            title = title,
            // In the order that the first commit hands them on: the id under the name, the name as the field's helper.
            description = hint,
            hint = subtitle,
            isPlugAndChargeTag = isPlugAndCharge,
            plugAndChargeInfo = styledSpan
        )
    }
}
