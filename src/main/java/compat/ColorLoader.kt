package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Reads a colour resource for the context's theme (androidx ContextCompat.getColor). */
object ColorLoader {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}

/** The lock that the resource loaders take while reading a context's resources. */
object ContextHelper {
    @JvmField
    val lock = Any()
}
