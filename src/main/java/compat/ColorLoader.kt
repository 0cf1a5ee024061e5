package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Loads a colour resource under the current theme: androidx's ContextCompat.getColor. */
object ColorLoader {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
