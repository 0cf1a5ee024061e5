package binding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Data binding's DataBindingUtil.setContentView under its short name. */
object ActivityBinder {
    fun setContentView(activity: Activity, layoutId: Int): ViewDataBinding? =
        DataBindingUtil.setContentView(activity, layoutId)
}
