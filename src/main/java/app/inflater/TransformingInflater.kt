/*
 * Inflates views and recolors them from the overrides in ColorOverrides. A view comes either from
 * onCreateView, which tries each of prefixes before the base class, or from a factory that
 * setFactory and setFactory2 wrap. Both paths end in applyTintTransforms. That method walks the
 * transformer list in order and, for each entry whose type matches the view's class, maps text
 * colors, tint lists or the background. cloneInContext hands the same list on, so clones share it.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import colors.mapColorStateList
import colors.mapDrawable
import common.TransformerList
import fi.melranex.customview.SwipeView
import fi.melranex.customview.VerticalTextView
import tint.TintTransformer

class TransformingInflater(
    inflater: LayoutInflater?,
    context: Context?,
    private val transformerManager: TransformerList
) : LayoutInflater(inflater, context) {

    /**
     * Package prefixes tried in order for an unqualified tag such as TextView; the first class
     * that createView finds is used.
     */
    val prefixes = arrayOf(
        "android.widget.",
        "android.webkit.",
        "android.app.",
    )

    companion object {

        // Builds a view only when none was produced and the name contains a dot, as with a custom
        // view tag. A missing class or an inflate error yields null instead of throwing. Otherwise
        // the incoming view, possibly null, is returned unchanged.
        fun createFullyQualifiedView(
            inflater: TransformingInflater,
            view: View?,
            name: String,
            attrs: AttributeSet,
        ): View? {
            return if (view == null && name.indexOf('.') > -1) {
                try {
                    // A null prefix makes createView use the name exactly as given.
                    inflater.createView(name, null, attrs)
                } catch (cnfe: ClassNotFoundException) {
                    null
                } catch (inflateException: InflateException) {
                    null
                }
            } else {
                view
            }
        }

    }

    fun applyTintTransforms(
        inflated: View?,
        attrs: AttributeSet,
    ): View? {
        // Don't apply any transforms if there's no updated color maps
        if (ColorOverrides.colors.isEmpty()) {
            return inflated
        }

        // With overrides present, a null view still comes back as null.
        val baseComponent = inflated ?: return null

        var component = baseComponent
        // Entries act on the same view in list order. With the list from TransformingContext, a
        // Switch, being a TextView too, matches types 4, 3 and 5, so its text colors, thumb and
        // track tints and background are all mapped.
        for (item in transformerManager.items as ArrayList<*>) {
            val transformer = item as TintTransformer
            // Types 0-4 only apply to their view class; any other type applies to every view
            val matches = when (transformer.type) {
                0 -> component is SwipeView
                1 -> component is VerticalTextView
                2 -> component is ImageView
                3 -> component is Switch
                4 -> component is TextView
                else -> true
            }
            if (!matches) continue
            when (transformer.type) {
                0 -> {
                    val binding = (component as SwipeView).binding
                    binding.label.apply {
                        setTextColor(textColors.mapColorStateList())
                    }
                    binding.icon.apply {
                        // The safe call keeps a missing tint list as null rather than mapping it.
                        imageTintList = imageTintList?.mapColorStateList()
                        backgroundTintList = backgroundTintList?.mapColorStateList()
                    }
                    binding.divider.apply {
                        backgroundTintList = backgroundTintList?.mapColorStateList()
                    }
                }
                1 -> {
                    (component as VerticalTextView).apply {
                        setTextColor(textColors.mapColorStateList())
                    }
                }
                2 -> {
                    (component as ImageView).apply {
                        imageTintList = imageTintList?.mapColorStateList()
                    }
                }
                3 -> {
                    (component as Switch).apply {
                        thumbTintList = thumbTintList?.mapColorStateList()
                        trackTintList = trackTintList?.mapColorStateList()
                    }
                }
                4 -> {
                    (component as TextView).apply {
                        setTextColor(textColors.mapColorStateList())
                    }
                }
                else -> {
                    // Covers every type above 4, such as the type 5 entry added by
                    // TransformingContext; only a background that is set gets remapped.
                    component.apply { background = background?.mapDrawable() }
                }
            }
        }

        return component
    }

    override fun cloneInContext(newContext: Context?): LayoutInflater {
        // The clone keeps the same transformer list, so inflaters for derived contexts apply
        // identical tints.
        return TransformingInflater(this, newContext, transformerManager)
    }

    override fun onCreateView(name: String, attrs: AttributeSet): View? {
        var view: View? = null
        for (prefix in prefixes) {
            try {
                view = createView(name, prefix, attrs)
                // ClassNotFoundException is swallowed so the loop moves on to the next prefix.
                if (view != null) break
            } catch (e: ClassNotFoundException) {
                // In this case we want to let the base class take a crack
                // at it.
            }
        }
        if (view == null) {
            // Reached only when no prefix produced a view; the platform inflater then applies its
            // own default lookup.
            view = super.onCreateView(name, attrs)
        }

        return applyTintTransforms(view, attrs)
    }

    override fun setFactory(factory: Factory) {
        // An already wrapped factory is passed through, so it is never wrapped a second time.
        if (factory is FactoryWrapper) {
            super.setFactory(factory)
        } else {
            super.setFactory(FactoryWrapper(this, factory))
        }
    }

    override fun setFactory2(factory: Factory2) {
        if (factory is Factory2Wrapper) {
            super.setFactory2(factory)
        } else {
            super.setFactory2(Factory2Wrapper(this, factory))
        }
    }

}
