/*
 * Forwards to DataBindingUtil: setContentView sets an activity's layout and returns its binding,
 * which may be null, and inflate builds a layout's binding, attaching it only when asked.
 */
package binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Data binding's DataBindingUtil.setContentView and inflate under their short name. */
object ActivityBinder {
    fun setContentView(activity: Activity, layoutId: Int): ViewDataBinding? =
        DataBindingUtil.setContentView(activity, layoutId)

    fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
