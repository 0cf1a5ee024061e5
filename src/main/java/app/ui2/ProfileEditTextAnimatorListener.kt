/*
 * Applies each frame's Float value to a ProfileEditText's hint label. Mode 0 uses it as the
 * label's top margin, and any other mode uses it as the text size.
 */
package app.ui2

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.bumptech.glide.d_2
import fi.melranex.customview.ProfileEditText

internal class ProfileEditTextAnimatorListener(private val editText: ProfileEditText, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        with(editText) {
            when (mode) {
                0 -> {
                    // The frame value goes through d_2.k with the label's context, and toInt later
                    // truncates the result into a pixel margin.
                    val dp =
                        d_2.k(animator.animatedValue as Float, hintLabel.context)
                    (hintLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        // Only the top margin changes and the other margins are written back
                        // unchanged. A parent without margin params skips the frame.
                        setMargins(leftMargin, dp.toInt(), rightMargin, bottomMargin)
                        // Assigning the params back makes the view request a new layout. Mutating
                        // them alone would not.
                        hintLabel.layoutParams = this
                    }
                }
                else -> hintLabel.setTextSize(animator.animatedValue as Float)
            }
        }
    }

}
