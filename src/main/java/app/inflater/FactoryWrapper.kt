/*
 * Wraps a LayoutInflater.Factory so the delegate's view gets tint transforms. Unlike
 * Factory2Wrapper, it never builds a view when the delegate returns null.
 */
package app.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class FactoryWrapper(val inflater: TransformingInflater, val delegate: LayoutInflater.Factory?) :
    LayoutInflater.Factory {

    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return inflater.applyTintTransforms(delegate?.onCreateView(name, context, attrs), attrs)
    }

}
