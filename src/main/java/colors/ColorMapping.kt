package colors

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.inflater.ColorOverrides

private fun mapColor(color: Int): Int = ColorOverrides.colors[color] ?: color

/** The same states, each color replaced by its override when it has one. */
fun ColorStateList.mapColorStateList(): ColorStateList {
    if (ColorOverrides.colors.isEmpty()) return this
    return ColorStateList(states, colors.map(::mapColor).toIntArray())
}

/** A plain or gradient fill with its colors replaced by their overrides; other drawables as they are. */
fun Drawable.mapDrawable(): Drawable {
    if (ColorOverrides.colors.isEmpty()) return this
    return when (this) {
        is ColorDrawable -> ColorDrawable(mapColor(color))
        is GradientDrawable -> {
            val mapped = mutate() as GradientDrawable
            mapped.color?.let { mapped.color = it.mapColorStateList() }
            mapped
        }
        else -> this
    }
}
