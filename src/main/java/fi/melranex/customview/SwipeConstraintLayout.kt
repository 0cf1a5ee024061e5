/*
 * Lets the user drag the layout upward and fires onSwipeComplete once the total upward drag
 * reaches 30 pixels. onInterceptTouchEvent takes the gesture from the children once vertical
 * movement passes the touch slop. onTouchEvent then shifts y upward and adds each step to
 * swipeDistance. A downward move, or a release before the threshold, puts the view back through
 * commitOffset. isSwipeLocked and swipeTriggered stop any further movement for the rest of the
 * gesture and are cleared on release or cancel.
 */
package fi.melranex.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import helpers.setVisibilityWithTransition
import kotlin.math.abs

class SwipeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Passed inside the block given to setVisibilityWithTransition when swipeDistance reaches 30;
     * a null value means nothing runs.
     */
    var onSwipeComplete: (() -> Unit)? = null

    /**
     * Distance in pixels a finger must move vertically before onInterceptTouchEvent takes the
     * gesture from the children.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var interceptStartY = 0f
    /**
     * Null until onTouchEvent handles its first move, and reset to null on release so the next
     * gesture records a fresh start point.
     */
    private var lastTouchY: Float? = null
    private var isDragging = false
    private var isSwipeLocked = false
    private var swipeTriggered = false

    // Moves the view back by the distance swiped so far
    fun commitOffset() {
        y += swipeDistance
        swipeDistance = 0f
    }

    /**
     * Total upward shift applied to y during this gesture, which commitOffset adds back.
     */
    private var swipeDistance: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While locked, children receive every event until a release in onTouchEvent clears the
        // lock.
        if (isSwipeLocked) return false
        if (ev == null) return false

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptStartY = ev.y
                isDragging = false
                return false // allow children to process
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) return true

                val deltaY = ev.y - interceptStartY
                // Movement in either direction counts here; a downward drag is rejected later by
                // onTouchEvent.
                if (abs(deltaY) > touchSlop) {
                    // We detected a swipe — intercept
                    isDragging = true
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }

        return false
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        return when (ev.action) {
            // Claiming DOWN keeps later events of the gesture coming here when no child took it.
            MotionEvent.ACTION_DOWN -> true // Start consuming when swipe begins

            MotionEvent.ACTION_MOVE -> {
                if (isSwipeLocked) return false
                val moveY = ev.y


                val currTouchY = lastTouchY
                // First move only records the starting point
                if (currTouchY == null) {
                    swipeDistance = 0f
                    lastTouchY = moveY
                    return true
                }

                val delta = abs(currTouchY - moveY)


                // Directional lock: moving down cancels the swipe
                if (moveY - currTouchY > 0f) {
                    commitOffset()
                    isSwipeLocked = true
                    return false
                }

                // Since delta equals currTouchY - moveY on an upward move, this leaves lastTouchY
                // unchanged, so each step is measured from the first recorded point.
                lastTouchY = moveY + delta
                y -= delta
                swipeDistance += delta

                // Worked example: the first move is recorded at 100 and later moves arrive at 90,
                // 85 and 84. Each is measured from 100, adding 10, 15 and 16. The total reaches 41
                // on the third step and crosses the threshold.
                if (swipeDistance >= 30f) {
                    // Threshold reached, lock swiping
                    isSwipeLocked = true
                    swipeTriggered = true
                    setVisibilityWithTransition(this, duration = 0) {
                        onSwipeComplete?.invoke()
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // If no swipe delivered yet
                if (!swipeTriggered && !isSwipeLocked)
                    commitOffset()

                // Cleared on every release; if the swipe fired, no commitOffset runs, so the view
                // stays where the drag left it.
                isSwipeLocked = false
                swipeTriggered = false
                lastTouchY = null
                return false
            }

            else -> false
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
