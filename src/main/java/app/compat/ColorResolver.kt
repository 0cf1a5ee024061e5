package app.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Resolves a colour resource against the context's theme. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun resolveColor(context: Context, id: Int): Int = getColor(context, id)
}
