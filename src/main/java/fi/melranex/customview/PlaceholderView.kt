/*
 * Shows a fixed background and runs an animation loaded from resources, started after inflation
 * and whenever the view becomes visible, cancelled otherwise.
 */
package fi.melranex.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils

class PlaceholderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        setBackgroundResource(2131100547)
        animation = AnimationUtils.loadAnimation(context, 2130772021)
        animation?.start()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // This also runs when an ancestor's visibility changes, so hiding a parent cancels the
        // animation.
        if (visibility == View.VISIBLE) {
            animation?.start()
        } else {
            animation?.cancel()
        }
    }
}
