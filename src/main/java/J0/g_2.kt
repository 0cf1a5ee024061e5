package J0

import android.animation.TimeInterpolator
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.Transition

/** androidx.transition's AutoTransition under its short name: q = interpolator, p = duration, b = addTarget. */
class g_2 : AutoTransition() {
    var q: TimeInterpolator?
        get() = getInterpolator()
        set(value) {
            setInterpolator(value)
        }

    var p: Long
        get() = getDuration()
        set(value) {
            setDuration(value)
        }

    fun b(view: View): Transition = addTarget(view)
}
