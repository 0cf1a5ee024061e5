/*
 * Implements drag callbacks for a SwipeDismissBehavior. A captured view moves only horizontally,
 * within one width of where it started, and fades as it moves away. On release it either settles
 * back or slides off by its width. onViewCaptured records the starting left edge and the pointer,
 * which clamping, fading and release all measure from. Drag state changes pause or restore the
 * timeout of the BottomBar that owns the behavior's listener.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.g0_2;

import app.logging.lazy.Coroutines;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.DismissListener;

import java.util.WeakHashMap;

import snackbar.BarManager;
import snackbar.BottomBar;

import viewcompat.ViewCompatStore;

/**
 * Drag callback for {@link SwipeDismissBehavior}.
 */
public final class SwipeDismissDragCallback extends Coroutines {
	public final SwipeDismissBehavior behavior;
	/**
	 * Left edge of the view when it was captured; the origin for clamping, fading and the release
	 * target.
	 */
	public int originalCapturedViewLeft;
	/**
	 * Pointer that owns the current drag, or -1 when none; tryCaptureView refuses other pointers
	 * while it is set.
	 */
	public int activePointerId;

	public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
		this.behavior = swipeDismissBehavior;
		this.activePointerId = -1;
	}

	@Override
	public final int getViewHorizontalDragRange(View view) {
		return view.getWidth();
	}

	@Override
	public final int clampViewPositionHorizontal(View child, int left) {
		boolean isRtl;
		int min;
		int width;
		WeakHashMap weakHashMap = ViewCompatStore.views;
		// Layout direction 1 is right-to-left, which swaps the allowed side for directions 0 and
		// 1.
		if(child.getLayoutDirection() == 1) {
			isRtl = true;
		} else {
			isRtl = false;
		}
		SwipeDismissBehavior swipeDismissBehavior = this.behavior;
		int direction = swipeDismissBehavior.swipeDirection;
		// Direction 0 allows motion only toward the end edge, direction 1 only toward the start
		// edge, and any other value allows both. For example, origin 0 and width 300 with
		// direction 0 in a left-to-right layout clamp left to 0..300.
		if(direction == 0) {
			if(isRtl) {
				min = this.originalCapturedViewLeft - child.getWidth();
				width = this.originalCapturedViewLeft;
			} else {
				min = this.originalCapturedViewLeft;
				width = child.getWidth() + min;
			}
		} else if(direction != 1) {
			min = this.originalCapturedViewLeft - child.getWidth();
			width = child.getWidth() + this.originalCapturedViewLeft;
		} else if(isRtl) {
			min = this.originalCapturedViewLeft;
			width = child.getWidth() + min;
		} else {
			min = this.originalCapturedViewLeft - child.getWidth();
			width = this.originalCapturedViewLeft;
		}
		return Math.min(Math.max(min, left), width);
	}

	@Override
	public final int clampViewPositionVertical(View child, int top) {
		// Returning the current top blocks any vertical movement.
		return child.getTop();
	}

	@Override
	public final void onDragStateChanged(int state) {
		DismissListener listener = this.behavior.listener;
		if(listener != null) {
			// State 0 (idle) restores the bar's timeout. States 1 and 2 (dragging and settling)
			// pause it while the view is in motion.
			if(state != 0) {
				if(state == 1 || state == 2) {
					BottomBar bar = ((BottomBar)listener.owner);
					BarManager.getInstance().pauseTimeout(bar.managerCallback);
				}
			} else {
				BottomBar bar = (BottomBar)listener.owner;
				BarManager.getInstance().restoreTimeout(bar.managerCallback);
			}
		}
	}

	@Override
	public final void onViewCaptured(View capturedChild, int activePointerId) {
		this.activePointerId = activePointerId;
		this.originalCapturedViewLeft = capturedChild.getLeft();
		ViewParent parent = capturedChild.getParent();
		if(parent != null) {
			SwipeDismissBehavior swipeDismissBehavior = this.behavior;
			// The behavior's flag is true only while the parent request runs.
			swipeDismissBehavior.requestingDisallowInterceptTouchEvent = true;
			parent.requestDisallowInterceptTouchEvent(true);
			swipeDismissBehavior.requestingDisallowInterceptTouchEvent = false;
		}
	}

	@Override
	public final void onViewPositionChanged(View child, int left, int top) {
		float width = ((float)child.getWidth());
		SwipeDismissBehavior swipeDismissBehavior = this.behavior;
		// Alpha stays 1 up to alphaStartSwipeDistance times the width and is 0 from
		// alphaEndSwipeDistance times the width. In between it falls linearly. For example, width
		// 200 with factors 0.1 and 0.6 gives bounds 20 and 120, so a 70 px offset gives alpha 0.5.
		float f = width * swipeDismissBehavior.alphaStartSwipeDistance;
		float width2 = ((float)child.getWidth()) * swipeDismissBehavior.alphaEndSwipeDistance;
		float abs = ((float)Math.abs(left - this.originalCapturedViewLeft));
		if(abs <= f) {
			child.setAlpha(1f);
			return;
		}
		if(abs >= width2) {
			child.setAlpha(0f);
			return;
		}
		child.setAlpha(Math.min(Math.max(0f, 1f - (abs - f) / (width2 - f)), 1f));
	}

	@Override
	public final void onViewReleased(View releasedChild, float xvel, float yvel) {
		boolean dismiss = true;
		int targetLeft;
		// Clearing the pointer lets any pointer capture the view next.
		this.activePointerId = -1;
		int childWidth = releasedChild.getWidth();
		SwipeDismissBehavior swipeDismissBehavior = this.behavior;
		// Decide whether the view settles back to its origin or is swiped off
		settle: {
			// With horizontal velocity, only its direction decides. With none, the view must have
			// moved at least dragDismissThreshold of its width.
			if(xvel != 0f) {
				WeakHashMap weakHashMap = ViewCompatStore.views;
				boolean isRtl = releasedChild.getLayoutDirection() == 1;
				int direction = swipeDismissBehavior.swipeDirection;
				boolean towardsDismiss;
				// Direction 2 accepts a fling either way. Directions 0 and 1 need the fling to
				// point toward their allowed side, mirrored in right-to-left layouts. Any other
				// direction settles back.
				if(direction == 2) {
					towardsDismiss = true;
				} else if(direction == 0) {
					towardsDismiss = isRtl ? xvel < 0f : xvel > 0f;
				} else if(direction == 1) {
					towardsDismiss = isRtl ? xvel > 0f : xvel < 0f;
				} else {
					towardsDismiss = false;
				}
				if(!towardsDismiss) {
					targetLeft = this.originalCapturedViewLeft;
					dismiss = false;
					break settle;
				}
			} else {
				int distance = releasedChild.getLeft() - this.originalCapturedViewLeft;
				// For example, width 300 and threshold 0.5 give 150, so a 120 px drag settles back
				// and a 160 px drag dismisses.
				int threshold = Math.round(releasedChild.getWidth() * swipeDismissBehavior.dragDismissThreshold);
				if(Math.abs(distance) < threshold) {
					targetLeft = this.originalCapturedViewLeft;
					dismiss = false;
					break settle;
				}
			}
			// A dismissed view slides one width left on a leftward fling. Otherwise it slides
			// toward whichever side of the origin it now sits on. For example, origin 0, width
			// 300, left 200 and zero velocity target 300.
			if(!(xvel < 0f)) {
				int left = releasedChild.getLeft();
				int origin = this.originalCapturedViewLeft;
				if(left >= origin) {
					targetLeft = origin + childWidth;
				} else {
					targetLeft = this.originalCapturedViewLeft - childWidth;
				}
			} else {
				targetLeft = this.originalCapturedViewLeft - childWidth;
			}
		}
		// If settleCapturedViewAt reports that motion continues, a g0_2 runnable carrying the
		// behavior, view and dismiss flag is posted. Otherwise the view is already at the target,
		// and a dismiss is reported to the listener at once.
		if(swipeDismissBehavior.viewDragHelper.settleCapturedViewAt(targetLeft, releasedChild.getTop())) {
			g0_2 settleRunnable = new g0_2(swipeDismissBehavior, releasedChild, dismiss);
			WeakHashMap weakHashMap2 = ViewCompatStore.views;
			releasedChild.postOnAnimation(settleRunnable);
		} else if(dismiss) {
			DismissListener listener = swipeDismissBehavior.listener;
			if(listener != null) {
				listener.onDismiss(releasedChild);
			}
		}
	}

	@Override
	public final boolean tryCaptureView(View child, int pointerId) {
		// Capture succeeds only when no pointer holds the view or the same pointer asks again, and
		// the behavior allows swiping this view.
		int capturedPointer = this.activePointerId;
		boolean pointerMatches = true;
		if(capturedPointer != -1 && capturedPointer != pointerId) {
			pointerMatches = false;
		}
		return pointerMatches && this.behavior.canSwipeDismissView(child);
	}
}
