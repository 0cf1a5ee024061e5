package easing

import android.view.animation.AccelerateDecelerateInterpolator
import app.anim.AnimationSpec

/** The easing of the view animations: slow at both ends, faster in the middle. */
class Interpolator : AccelerateDecelerateInterpolator(), AnimationSpec
