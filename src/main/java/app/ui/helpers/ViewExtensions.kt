@file:JvmName("ViewExtensions")

package app.ui.helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import fi.melranex.BR
import fi.melranex.R
import fi.melranex.customview.MelranexAnimationView
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.refactor.ui.widget.common.CommonText
import app.binding.ActivityBinder
import app.log.logError
import app.stationdetails.AppBarOffsetListener
import app.timer.ui.ClickDispatcher
import com.bumptech.glide.e_2
import java.util.Locale
import kotlin.jvm.internal.Ref
import net.cachapa.expandablelayout.ExpandableLayout

fun View.setOnClickCallback(callback: ActionCallback?) {
    // A null callback returns early, leaving the view's current listener and focusability
    // unchanged.
    if (callback == null) return
    isFocusable = true
    setOnClickListener(ClickDispatcher(callback, 1))
}

fun TextView.capitalizeText() {
    text = this.text.toString().capitalize(Locale.getDefault())
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun MelranexAnimationView.setLoopingAnimation(animation: String?) {
    animation?.let {
        // The animation is only reloaded when the name changes, so rebinding the same name keeps
        // it running; -1 repeats it indefinitely.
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
        // Playback starts on every call, even when the name is unchanged.
        playAnimation()
    }
}

fun View.setTopMarginDp(dp: Float) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    // Params without margin support are logged and ignored rather than thrown on.
    if (params == null) {
        logError("params=$params is not instance of MarginLayoutParams")
        return
    }
    params.topMargin = com.bumptech.glide.d_2.k(dp, this.context).toInt()
}

/**
 * Applies system status bar padding to top only if statusBarPaddingEnable is true
 */
fun ConstraintLayout.applyStatusBarPadding(
    statusBarPaddingEnable: Boolean?
) {
    // Null is treated as false, leaving the padding untouched.
    if (statusBarPaddingEnable != true) return

    val resourceId = this.context.resources.getIdentifier(
        "status_bar_height", "dimen", "android"
    )
    // An identifier of 0 means the dimension is absent, and the top padding is then replaced by 0.
    val statusBarHeight = if (resourceId > 0) {
        this.context.resources.getDimensionPixelSize(resourceId)
    } else 0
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
        // Clearing first stops a running fade-in from continuing on a view that is being hidden.
        this.clearAnimation()
        this.visibility = View.GONE
    }
}

fun View.startAnimationSafe(animation: Animation?) {
    animation?.let { this.startAnimation(it) }
}

fun LinearLayout.bindListItems(
    items: List<*>?,
    itemLayoutRes: Int?,
    dividerLayoutRes: Int?
) {
    // Old children are removed so a rebind replaces the list; null items leave the layout empty.
    this.removeAllViews()
    items?.let { list ->
        val inflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var isFirstItem = true
        for (item in list) {
            // Dividers go only between items, so n items get n-1 dividers.
            if (!isFirstItem && dividerLayoutRes != null) {
                inflater.inflate(dividerLayoutRes, this, true)
            }
            // itemLayoutRes must be non-null whenever items has elements, or this throws.
            val binding =
                ActivityBinder.inflate(
                    inflater,
                    itemLayoutRes!!,
                    this,
                    true
                )
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
            val isConnector = item is ConnectorDisplayable
            isFirstItem = false
        }
    }
}

fun ExpandableLayout.setExpanded(expanded: Boolean) {
    // The layout is toggled only when the state differs, so repeated binds do not replay the
    // animation.
    if (expanded && !isExpanded) {
        setExpanded(true, true)
    } else if (!expanded && isExpanded) {
        setExpanded(false, true)
    }
}

fun MelranexAnimationView.setAnimationActive(loading: Boolean?) {
    // Null leaves both visibility and playback unchanged.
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

fun View.setBottomMargin(bottomMarginDp: Float) {
    // The float is truncated and applied as-is as the margin; reassigning layoutParams requests a
    // new layout.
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
    // Ids are looked up in the group's parent, and ids with no matching view are skipped.
    referencedIds.forEach { id ->
        val rootView = parent as? ViewGroup
        rootView?.findViewById<View>(id)?.setOnClickListener(listener)
    }
}

fun CommonText.setStrikeThrough(strike: Boolean) {
    if (strike) {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun View.setVisibleOrInvisible(visible: Boolean?) {
    // Null leaves visibility unchanged; INVISIBLE keeps the view's layout space.
    visible?.let {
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
        // Alpha animates to 1 or 0, and the target visibility is handed to the listener.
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


// Visibility change with a transition, only when the value changed and differs from the current state
fun ViewGroup.animateVisibilityChange(
    prevVisibility: Boolean?,
    newVisibility: Boolean?
) {
    val isVisible = this.isVisible()
    // Nothing happens for null, an unchanged value, or a view already in the requested state.
    if (newVisibility != prevVisibility && isVisible != newVisibility && newVisibility != null) {
        setVisibilityWithTransition(
            newVisibility,
            80)
    }
}

// Scroll-aware visibility
fun View.setScrollAwareVisibility(
    scrollingView: View?,
    newVisibility: Boolean?
) {
    // Null is treated as hidden.
    val visible = newVisibility ?: false
    setVisibleOrInvisible(visible)
    if (scrollingView != null) {
        // Scroll listeners are only attached for scroll containers, AppBarLayout or ScrollView;
        // other views only get the visibility change.
        if (scrollingView.isScrollContainer
            || scrollingView is AppBarLayout
            || scrollingView is ScrollView
        ) {
            // The holder shares whichever listener is registered below with the detacher.
            val scrollListener = Ref.ObjectRef<Any?>()
            when (scrollingView) {
                is RecyclerView -> {
                    scrollListener.element = androidx.recyclerview.widget.C_2(
                        this,
                        2
                    )
                    scrollingView.addOnScrollListener(
                        scrollListener.element as RecyclerView.OnScrollListener
                    )
                }

                is AppBarLayout -> {
                    scrollListener.element = AppBarOffsetListener(this, 1)
                    scrollingView.addOnOffsetChangedListener(
                        scrollListener.element as AppBarLayout.OnOffsetChangedListener)
                }

                else -> {
                    // Remaining containers are observed through their ViewTreeObserver.
                    scrollListener.element = CommonDialogHandler(this, scrollingView)
                    scrollingView.viewTreeObserver?.addOnScrollChangedListener(
                        scrollListener.element as ViewTreeObserver.OnScrollChangedListener
                    )
                }
            }
            scrollingView.addOnAttachStateChangeListener(
                ScrollListenerDetacher(
                    viewToCheck = scrollingView,
                    scrollListener = scrollListener,
                    view = this
                )
            )
        }
    }
}

fun TextView.setThemeTextColor(colorRes: Int) {
    val states = e_2.G(
        intArrayOf(android.R.attr.state_enabled)
    )
    val colors = e_2.G(
        F.k_2.a(this.context.resources, colorRes, null)
    )

    // ColorStateList needs equal-length state and color arrays; here one state maps to one color.
    this.setTextColor(ColorStateList(states.toTypedArray(), colors.toIntArray()))
}
