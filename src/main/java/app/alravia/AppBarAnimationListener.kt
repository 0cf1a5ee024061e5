package app.alravia

import android.animation.ValueAnimator
import fi.melranex.databinding.FragmentPublicBinding
import app.ui.helpers.setAppBarOffset

public class AppBarAnimationListener(private val binding: FragmentPublicBinding) :
        ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast throws unless the animator produces Int values, as from ValueAnimator.ofInt.
        binding.appBarLayout.setAppBarOffset(animation.animatedValue as Int)
    }
}
