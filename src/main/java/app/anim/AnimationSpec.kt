package app.anim

import android.animation.TimeInterpolator

/** The easing an animation spec carries ([easing.Interpolator]). */
interface AnimationSpec : TimeInterpolator
