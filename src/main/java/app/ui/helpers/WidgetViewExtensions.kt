/*
 * Binding helpers for views: a click callback, a LinearLayout filled from data-bound item layouts,
 * an animated visibility change and visibility tied to a scrolling view. setScrollAwareVisibility
 * sets the starting visibility, then adds a listener chosen by the scrolling view's type and hands
 * a ScrollListenerDetacher the same Ref that holds that listener.
 */
@file:JvmName("ViewExtensions")
@file:JvmMultifileClass

package app.ui.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import fi.melranex.BR
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import binding.ActivityBinder
import app.stationdetails.AppBarOffsetListener
import app.timer.ui.ClickDispatcher
import kotlin.jvm.internal.Ref

/**
 * A null callback leaves any existing click listener in place; otherwise clicks go through
 * ClickDispatcher with kind 1.
 */
fun View.setOnClickCallback(callback: ActionCallback?) {
    if (callback == null) return
    isFocusable = true
    setOnClickListener(ClickDispatcher(callback, 1))
}

fun LinearLayout.bindListItems(
    items: List<*>?,
    itemLayoutRes: Int?,
    dividerLayoutRes: Int?
) {
    // Old children are removed first, so rebinding replaces the rows; a null list leaves the
    // layout empty.
    this.removeAllViews()
    items?.let { list ->
        val inflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var isFirstItem = true
        for (item in list) {
            // Dividers go only between items, e.g. three items get two dividers, and only when a
            // divider layout is given.
            if (!isFirstItem && dividerLayoutRes != null) {
                inflater.inflate(dividerLayoutRes, this, true)
            }
            // itemLayoutRes must be set whenever the list has items, or the !! throws.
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

// Visibility change with a transition, only when the value changed and differs from the current state
fun ViewGroup.animateVisibilityChange(
    prevVisibility: Boolean?,
    newVisibility: Boolean?
) {
    val isVisible = this.isVisible()
    // E.g. prev false and new true while hidden animates; new true while already visible, or a
    // null new value, does nothing.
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
    val visible = newVisibility ?: false
    setVisibleOrInvisible(visible)
    // Only a scroll container, an AppBarLayout or a ScrollView gets a listener; other views keep
    // the visibility set above.
    if (scrollingView != null) {
        if (scrollingView.isScrollContainer
            || scrollingView is AppBarLayout
            || scrollingView is ScrollView
        ) {
            val scrollListener = Ref.ObjectRef<Any?>()
            // A RecyclerView gets a scroll listener, an AppBarLayout an offset listener, and any
            // other view a tree-observer listener that shows this view only while scrolled away
            // from the top.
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
                    scrollListener.element = CommonDialogHandler(this, scrollingView)
                    scrollingView.viewTreeObserver?.addOnScrollChangedListener(
                        scrollListener.element as ViewTreeObserver.OnScrollChangedListener
                    )
                }
            }
            scrollingView.addOnAttachStateChangeListener(
                ScrollListenerDetacher(
                    scrollView = scrollingView,
                    scrollListenerRef = scrollListener,
                    targetView = this
                )
            )
        }
    }
}
