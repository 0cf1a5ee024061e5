/*
 * Touch listener that scrolls a ListView automatically while a finger rests near its top or bottom
 * edge. On each down or move event, handleTouch turns the touch position into per-axis target
 * velocities in the shared AutoScrollState. The first time a scroll can proceed, it starts a
 * runnable, posting it after the tap timeout or running it at once. Up or cancel events call
 * stopAnimation, which records the stop time and value in the same state. Index 0 of each per-axis
 * array is horizontal and index 1 is vertical.
 */
package widget.support;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.util.WeakHashMap;

import tasks.IndexedRunnable;
import viewsupport.ViewSupport;

public final class EdgeAutoScroller implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Set once the first scroll start of a gesture has been posted or run; later starts in the
     * same gesture then run without the delay, and a down event resets it.
     */
    public boolean delayPosted;
    public boolean enabled;
    public final AccelerateInterpolator interpolator;
    public final ListView listView;
    /**
     * Although it is named as a velocity, it is used as the upper clamp on the edge-zone size in
     * computeScrollDelta; Float.MAX_VALUE means no cap.
     */
    public final float[] maxRelativeVelocity;
    public final float[] maxVelocity;
    public final float[] minVelocity;
    public final float[] relativeAcceleration;
    public final float[] relativeEdges;
    public final AutoScrollState scrollState;
    public IndexedRunnable scrollRunnable;
    /**
     * True while an automatic scroll is active; handleTouch starts a new one only while this is
     * false, and computeEdgeValue uses it to keep full speed when the pointer goes past the edge.
     */
    public boolean scrolling;
    public boolean startedScroll;
    public final View target;
    public boolean touchActive;
    /**
     * Always 1 here, which selects the branch in computeEdgeValue that keeps full speed beyond the
     * edge while scrolling.
     */
    public final int edgeType;
    public final int delayMs;

    public EdgeAutoScroller(ListView listView) {
        AutoScrollState scrollState = new AutoScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.stopTime = -1L;
        scrollState.deltaTime = 0L;
        this.scrollState = scrollState;
        this.interpolator = new AccelerateInterpolator();
        this.relativeEdges = new float[]{0.0f, 0.0f};
        this.maxRelativeVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.relativeAcceleration = new float[]{0.0f, 0.0f};
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.target = listView;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.density;
        // Converts 1575 dp per second into pixels per millisecond, rounded to whole pixels:
        // density 2 gives 3150 px/s, which is 3.15 px/ms.
        float maxVelocityValue = ((int) ((density * 1575.0f) + 0.5f)) / 1000.0f;
        float[] maxVelocities = this.maxVelocity;
        maxVelocities[0] = maxVelocityValue;
        maxVelocities[1] = maxVelocityValue;
        // The same conversion for 315 dp per second: density 2 gives 0.63 px/ms, which becomes the
        // floor speed once any edge pressure exists.
        float minVelocityValue = ((int) ((density * 315.0f) + 0.5f)) / 1000.0f;
        float[] minVelocities = this.minVelocity;
        minVelocities[0] = minVelocityValue;
        minVelocities[1] = minVelocityValue;
        this.edgeType = 1;
        float[] maxEdges = this.maxRelativeVelocity;
        maxEdges[0] = Float.MAX_VALUE;
        maxEdges[1] = Float.MAX_VALUE;
        float[] edges = this.relativeEdges;
        // Each edge zone covers 20% of the touched view's size along that axis.
        edges[0] = 0.2f;
        edges[1] = 0.2f;
        float[] accelerations = this.relativeAcceleration;
        // Speed before clamping is 0.001 of the target's size per unit of edge pressure, so a 2000
        // px tall list gives 2 px/ms at full pressure.
        accelerations[0] = 0.001f;
        accelerations[1] = 0.001f;
        this.delayMs = TAP_TIMEOUT;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
        this.listView = listView;
    }

    /**
     * Returns the edge pressure between 0 and 1 for a distance from one edge. Pressure is 1 at the
     * edge and falls linearly to 0 at size: with size 40, a value of 10 gives 0.75. A zero size
     * yields 0, so a zero-width zone never divides by zero.
     */
    public final float computeEdgeValue(float value, float size) {
        if (size == 0.0f) {
            return 0.0f;
        }
        int type = this.edgeType;
        if (!(type == 0 || type == 1)) {
            if (type == 2 && value < 0.0f) {
                return value / (-size);
            }
        } else if (value < size) {
            if (value >= 0.0f) {
                return 1.0f - (value / size);
            }
            // A negative value means the pointer is beyond the edge; during an active scroll with
            // edgeType 1 this keeps full pressure instead of dropping to 0.
            if (this.scrolling && type == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    /**
     * If the scroll was started in this gesture, only the scrolling flag is cleared. Otherwise it
     * records the ramp-down length, the current value and the stop time in the shared state.
     */
    public final void stopAnimation() {
        if (this.startedScroll) {
            this.scrolling = false;
            return;
        }
        AutoScrollState state = this.scrollState;
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Elapsed time since the start is clamped to 0 through rampDownDuration, so a short run
        // ramps down no longer than it ran: 200 ms after start gives a ramp-down of 200, not 500.
        int elapsed = (int) (now - state.startTime);
        int rampDown = state.rampDownDuration;
        if (elapsed > rampDown) {
            elapsed = rampDown;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        state.effectiveRampDown = elapsed;
        state.stopValue = state.computeValueAt(now);
        state.stopTime = now;
    }

    /**
     * Reports whether the list can still move in the vertical target direction. A zero velocity
     * makes 0/0 evaluate to NaN, which casts to 0, so no direction means false.
     */
    public final boolean canScrollFurther() {
        AutoScrollState state = this.scrollState;
        float velocityY = state.targetVelocityY;
        int direction = (int) (velocityY / Math.abs(velocityY));
        Math.abs(state.targetVelocityX);
        if (direction == 0) {
            return false;
        }
        ListView listView = this.listView;
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (direction <= 0) {
            if (direction >= 0) {
                return false;
            }
            // Scrolling up stops once the first adapter item is shown with its top inside the
            // list.
            if (firstVisiblePosition <= 0 && listView.getChildAt(0).getTop() >= 0) {
                return false;
            }
        } else {
            // Scrolling down stops once the last adapter item is attached and its bottom is within
            // the list height.
            if (firstVisiblePosition + childCount >= count && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes a signed speed along one axis from the touch position. The pressure toward the far
     * edge minus the pressure toward the near edge is squared by the accelerating interpolator,
     * scaled, and then clamped to the min and max speeds with its sign kept. Example at density 2:
     * size 200 gives a 40 px zone; pos 190 gives pressure 0.75, squared to 0.5625; times 0.2 that
     * is 0.1125, which is raised to the 0.63 floor.
     */
    public final float computeScrollDelta(float pos, float size, float targetSize, int index) {
        float edgeSize = clamp(this.relativeEdges[index] * size, 0.0f, this.maxRelativeVelocity[index]);
        float leadingValue = computeEdgeValue(pos, edgeSize);
        float edgeDelta = computeEdgeValue(size - pos, edgeSize) - leadingValue;
        float ramp;
        // A negative delta means the pointer is nearer the leading edge, so the magnitude goes
        // through the interpolator and the sign is restored, which scrolls backward.
        if (edgeDelta < 0.0f) {
            ramp = clamp(-this.interpolator.getInterpolation(-edgeDelta), -1.0f, 1.0f);
        } else if (!(edgeDelta > 0.0f)) {
            ramp = 0.0f;
        } else {
            ramp = clamp(this.interpolator.getInterpolation(edgeDelta), -1.0f, 1.0f);
        }
        if (ramp == 0.0f) {
            return 0.0f;
        }
        float velocity = this.relativeAcceleration[index] * targetSize;
        return ramp > 0.0f
                ? clamp(ramp * velocity, this.minVelocity[index], this.maxVelocity[index])
                : -clamp(-ramp * velocity, this.minVelocity[index], this.maxVelocity[index]);
    }

    /**
     * Does nothing until enabled is set. Down events reset the per-gesture flags and fall through
     * with move events to update the target velocities. Up and cancel events stop the animation,
     * and other actions are ignored.
     */
    public final boolean handleTouch(View touchedView, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 2) {
                if (actionMasked != 1 && actionMasked != 3) {
                    return false;
                }
                stopAnimation();
                return false;
            }
        } else {
            this.touchActive = true;
            this.delayPosted = false;
        }
        float deltaX = computeScrollDelta(motionEvent.getX(), touchedView.getWidth(), this.target.getWidth(), 0);
        float deltaY = computeScrollDelta(motionEvent.getY(), touchedView.getHeight(), this.target.getHeight(), 1);
        AutoScrollState state = this.scrollState;
        state.targetVelocityX = deltaX;
        state.targetVelocityY = deltaY;
        // Starts a scroll only when none is running and the list can still move, so repeated move
        // events just update the velocities in the state.
        if (!this.scrolling && canScrollFurther()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new IndexedRunnable(this, 2);
            }
            this.scrolling = true;
            this.startedScroll = true;
            // The first start in a gesture waits one tap timeout so that an ordinary tap near an
            // edge does not scroll; a later restart in the same gesture runs at once.
            if (this.delayPosted || this.delayMs <= 0) {
                this.scrollRunnable.run();
            } else {
                View targetView = this.target;
                IndexedRunnable runnable = this.scrollRunnable;
                WeakHashMap viewReferences = ViewSupport.viewReferences;
                targetView.postOnAnimationDelayed(runnable, this.delayMs);
            }
            this.delayPosted = true;
        }
        // Always returns false so the list still receives and handles the touch itself.
        return false;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
        handleTouch(touchedView, motionEvent);
        return false;
    }

    /**
     * Returns min when value is below min and max when it is above max; if min is greater than
     * max, values above max still return max.
     */
    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }
}
