/*
 * Extension functions on Android views covering visibility toggles with or without fade, margin
 * and padding setters, group click wiring, text styling and animation control for
 * MelranexAnimationView. Each acts on the receiver directly, and every nullable Boolean argument
 * leaves the view unchanged when null. The margin setters return early when the layout params have
 * no margins, with one of them logging an error, and otherwise assign layoutParams back so the
 * change is applied.
 */
@file:JvmName("ViewExtensions")
@file:JvmMultifileClass

package app.ui.helpers

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import fi.melranex.R
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.refactor.ui.widget.common.CommonText
import logging.logError
import com.bumptech.glide.e_2
import java.util.Locale
import net.cachapa.expandablelayout.ExpandableLayout

fun TextView.capitalizeText() {
    // Only the first character is changed, using the default locale: "hello world" becomes "Hello
    // world".
    text = this.text.toString().capitalize(Locale.getDefault())
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.setTopMarginDp(dp: Float) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    if (params == null) {
        logError("params=$params is not instance of MarginLayoutParams")
        return
    }
    // Unlike setTopMargin below, the value goes through com.bumptech.glide.d_2.k with the view's
    // context before being truncated to Int.
    params.topMargin = com.bumptech.glide.d_2.k(dp, this.context).toInt()
    layoutParams = params
}

/**
 * Applies system status bar padding to top only if statusBarPaddingEnable is true
 */
fun ConstraintLayout.applyStatusBarPadding(
    statusBarPaddingEnable: Boolean?
) {
    // Both null and false return here, leaving the padding untouched.
    if (statusBarPaddingEnable != true) return

    // getIdentifier returns 0 when the platform has no such dimension, and the top padding then
    // becomes 0.
    val resourceId = this.context.resources.getIdentifier(
        "status_bar_height", "dimen", "android"
    )
    val statusBarHeight = if (resourceId > 0) {
        this.context.resources.getDimensionPixelSize(resourceId)
    } else 0
    // Only the top padding changes; start, end and bottom keep their current values.
    this.setPaddingRelative(
        this.paddingStart,
        statusBarHeight,
        this.paddingEnd,
        this.paddingBottom
    )
}

fun View.setVisibleWithAnimation(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
        this.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in
            )
        )
    } else {
        // Clears any running animation, such as a fade-in, before the view is hidden without
        // animation.
        this.clearAnimation()
        this.visibility = View.GONE
    }
}

fun View.startAnimationSafe(animation: Animation?) {
    animation?.let { this.startAnimation(it) }
}

fun ExpandableLayout.setExpanded(expanded: Boolean) {
    // Calls the library's two-argument setExpanded, with animation on, only when the state
    // actually changes, so repeated calls don't restart the animation.
    if (expanded && !isExpanded) {
        setExpanded(true, true)
    } else if (!expanded && isExpanded) {
        setExpanded(false, true)
    }
}

fun View.setBottomMargin(bottomMarginDp: Float) {
    // The Float is truncated and used directly as pixels with no dp conversion, so 8.7 becomes 8.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        params.leftMargin,
        params.topMargin,
        params.rightMargin,
        bottomMarginDp.toInt()
    )
    layoutParams = params
}

fun View.setTopMargin(topMarginDp: Float) {
    // The same as setBottomMargin: 12.9 becomes a 12 pixel top margin.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(
        params.leftMargin,
        topMarginDp.toInt(),
        params.rightMargin,
        params.bottomMargin
    )
    layoutParams = params
}

fun Group.setGroupClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { id ->
        val rootView = parent as? ViewGroup
        rootView?.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

fun View.setVisibleOrInvisible(visible: Boolean?) {
    visible?.let {
        // INVISIBLE keeps the view's space in the layout, while setVisibleOrGone below frees it.
        visibility = if (it) View.VISIBLE else View.INVISIBLE
    }
}

fun View.setVisibleOrGone(visible: Boolean?) {
    visible?.let {
        visibility = if (it) View.VISIBLE else View.GONE
    }
}

// Visibility with fade animation
fun View.setVisibilityFade(visible: Boolean?) {
    visible?.let {
        val newVisibility = if (it) View.VISIBLE else View.GONE
        // Alpha moves toward 1 when showing and 0 when hiding; the target visibility is handed to
        // VisibilityAnimatorListener along with the view.
        this.animate()
            .alpha(if (newVisibility == View.VISIBLE) 1f else 0f)
            .setListener(
                VisibilityAnimatorListener(
                    this,
                    newVisibility
                )
            )
    }
}


fun TextView.setThemeTextColor(colorRes: Int) {
    // Builds a one-entry ColorStateList that pairs the enabled state with the color looked up from
    // colorRes.
    val states = e_2.G(
        intArrayOf(android.R.attr.state_enabled)
    )
    val colors = e_2.G(
        F.k_2.a(this.context.resources, colorRes, null)
    )

    this.setTextColor(ColorStateList(states.toTypedArray(), colors.toIntArray()))
}

fun MelranexAnimationView.setLoopingAnimation(animation: String?) {
    animation?.let {
        // The animation is replaced, with repeatCount set to -1, only when the name differs, so a
        // repeated call with the same name leaves it as it is.
        if (animationName != it) {
            setAnimation(it)
            repeatCount = -1
        }
    }
}

fun MelranexAnimationView.playAnimation(animation: String?) {
    animation?.let {
        if (animationName != it) {
            setAnimation(it)
            repeatCount = -1
        }
        // Unlike setLoopingAnimation, this calls playAnimation on every non-null call, even when
        // the name is unchanged.
        playAnimation()
    }
}

fun MelranexAnimationView.setAnimationActive(loading: Boolean?) {
    // Visibility follows loading; true then resumes the animation, while false cancels it and then
    // pauses it.
    setVisibleOrGone(loading)
    loading?.let {
        if (it) {
            resumeAnimation()
        } else {
            cancelAnimation()
            pauseAnimation()
        }
    }
}

fun CommonText.setStrikeThrough(strike: Boolean) {
    if (strike) {
        // Only the strike-through bit is set or cleared; the inv() mask keeps every other paint
        // flag.
        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
