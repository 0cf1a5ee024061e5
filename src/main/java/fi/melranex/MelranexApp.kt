package fi.melranex

import android.app.Application
import tint.TintTransformer
import transform.Transformer

class MelranexApp : Application() {

    /** True while the app is in the foreground: AppForegroundObserver sets it on start and stop. */
    val loading = Yb.h_2.c(false)

    /** The same foreground state, under the name the push service reads. */
    val isInForeground get() = loading

    companion object {
        /** Tints for the app's own views (SwipeView, VerticalTextView), run after the core tints. */
        @JvmField
        val transformers: List<Transformer> = listOf(TintTransformer(0), TintTransformer(1))
    }
}
