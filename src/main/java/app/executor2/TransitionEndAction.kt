package app.executor2

import android.view.View
import fi.melranex.customview.SwipeConstraintLayout

/**
 * Runs once a view's transition has ended. Mode 23 moves a swipe layout back by the distance
 * swiped; other modes lay the view out again.
 */
class TransitionEndAction(private val view: View, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 23) (view as SwipeConstraintLayout).commitOffset() else view.requestLayout()
    }
}
