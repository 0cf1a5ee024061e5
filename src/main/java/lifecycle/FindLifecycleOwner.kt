package lifecycle

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The coroutine scope of the lifecycle owner that holds this view; the view must have one. */
fun View.findLifecycleOwner(): LifecycleCoroutineScope = findViewTreeLifecycleOwner()!!.lifecycleScope
