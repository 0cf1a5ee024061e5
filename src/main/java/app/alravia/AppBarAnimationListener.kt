/*
 * Forwards every frame of a value animation to the app bar offset of the given binding; the
 * animator must produce Int values or the cast throws ClassCastException.
 */
package app.alravia

import android.animation.ValueAnimator
import app.databinding.StationDetailsBinding6
import app.ui.helpers.setAppBarOffset

public class AppBarAnimationListener(private val binding: StationDetailsBinding6) :
        ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.appBarLayout.setAppBarOffset(animation.animatedValue as Int)
    }
}
