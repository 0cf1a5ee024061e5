/*
 * A text span that draws text in the light Maison Neue font, loaded through the mapper's resources
 * context.
 */
package fi.melranex.features.tariffs.weakly.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import fi.melranex.R
import app.color.cam16.FontLoader
import tariffs.weakly.ui.WeaklyTariffsCellsMapper

class SubTitleTypefaceSpan(mapper: WeaklyTariffsCellsMapper) : TypefaceSpan(null as String?) {

    /**
     * The font is loaded once, when the span is built, not on each draw.
     */
    private val typeface = Typeface.create(
        FontLoader.load(R.font.maison_neue_light, mapper.resources.context),
        Typeface.NORMAL
    )

    override fun updateDrawState(ds: TextPaint) {
        // Only the typeface is replaced; size, colour and other paint settings stay as they are.
        ds.typeface = typeface
    }
}
