/*
 * Wraps a Context so that resource lookups go through TransformingResources and layout inflation
 * goes through TransformingInflater. Each LAYOUT_INFLATER_SERVICE request builds a new inflater
 * over the base context's inflater.
 */
package app.inflater

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.LayoutInflater
import common.TransformerList
import tint.TintTransformer
import transform.Transformer

class TransformingContext(base: Context, val transformers: List<Transformer>) : ContextWrapper(base) {

    /**
     * Lazy, so the wrapper is built once, on first use, around the base context's resources.
     */
    private val resources = lazy { TransformingResources(super.getResources() ) }

    override fun getResources(): Resources {
        return resources.value
    }

    override fun getSystemService(name: String): Any? {
        if (name == Context.LAYOUT_INFLATER_SERVICE) {
            val coreTransformerList = TransformerList(23).apply {
                // In applyTintTransforms, types 2, 4 and 3 tint ImageView, TextView and Switch,
                // and type 5 falls to the branch that remaps any view's background.
                add(TintTransformer(2))
                add(TintTransformer(4))
                add(TintTransformer(3))
                add(TintTransformer(5))
                // The caller's transformers follow the four core entries, and applyTintTransforms
                // later casts every entry to TintTransformer.
                transformers.forEach { add(it) }
            }
            return TransformingInflater(
                LayoutInflater.from(baseContext),
                this,
                coreTransformerList
            )
        }
        return super.getSystemService(name)
    }
}
