/*
 * Wraps a LayoutInflater.Factory2 so that each view it handles also goes through
 * TransformingInflater. The delegate is tried first. If it returns null and the tag name is
 * dotted, the inflater builds that class directly. Whatever view results then gets tint
 * transforms.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class Factory2Wrapper(
    val inflater: TransformingInflater,
    val delegate: LayoutInflater.Factory2?,
) : LayoutInflater.Factory2 {

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        // With a null delegate, view is null here, and creation falls to createFullyQualifiedView.
        val view = delegate?.onCreateView(parent, name, context, attrs)
        val fullyQualifiedView =
            TransformingInflater.createFullyQualifiedView(inflater, view, name, attrs)
        return inflater.applyTintTransforms(fullyQualifiedView, attrs)
    }

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val view = delegate?.onCreateView(name, context, attrs)
        val fullyQualifiedView =
            TransformingInflater.createFullyQualifiedView(inflater, view, name, attrs)
        return inflater.applyTintTransforms(fullyQualifiedView, attrs)

    }
}
