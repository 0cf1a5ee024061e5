package fi.melranex

import android.app.Application
import tint.TintTransformer
import transform.Transformer

class MelranexApp : Application() {

    companion object {
        /** Tints for the app's own views (SwipeView, VerticalTextView), run after the core tints. */
        @JvmField
        val transformers: List<Transformer> = listOf(TintTransformer(0), TintTransformer(1))
    }
}
