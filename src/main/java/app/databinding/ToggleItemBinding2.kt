/*
 * Binds five plain variables to a list item with an icon, a clickable container and title and
 * subtitle texts. Each setter stores its value, sets one dirty bit and requests a rebind, and
 * executeBindings applies only the parts whose bits are set. The bits are 0x1 title, 0x2 click
 * listener, 0x4 drawable, 0x8 subtitle, 0x10 visible flag and 0x20 full refresh. The visible flag
 * hides no view here: it picks the title's font and typeface style. A null subtitle hides the
 * subtitle view.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import binding.ViewBindings
import fi.melranex.R
import app.color.cam16.FontLoader

class ToggleItemBinding2(
    bindingComponent: Any?,
    root: View,
    icon: ImageView,
    container: ConstraintLayout,
    titleText: TextView,
    subtitleText: TextView
) : ProfileItemBinding2(bindingComponent, root, icon, container, titleText, subtitleText) {

    @JvmField
    var mDirtyFlags = 0L

    override fun setVariable(
        variableId: Int, value: Any?
    ): Boolean {
        // Unknown variable ids return false without storing anything.
        when {
            136 == variableId -> {
                setTitle(value as String?)
            }
            92 == variableId -> {
                setOnClickListener(value as View.OnClickListener?)
            }
            62 == variableId -> {
                setDrawable(value as Drawable?)
            }
            137 == variableId -> {
                setSubtitle(value as String?)
            }
            73 == variableId -> {
                setVisible(value as Boolean?)
            }
            else -> return false
        }
        return true
    }

    override fun setDrawable(
        value: Drawable?
    ) {
        drawable = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        super.notifyPropertyChanged(62)
        super.requestRebind()
    }

    override fun setVisible(
        value: Boolean?
    ) {
        visibility = value
        synchronized(this) {
            // This bit feeds only the title typeface step.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        super.notifyPropertyChanged(73)
        super.requestRebind()
    }

    override fun setOnClickListener(
        value: View.OnClickListener?
    ) {
        mLclickListener = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        super.notifyPropertyChanged(92)
        super.requestRebind()
    }

    override fun setTitle(
        value: String?
    ) {
        primaryText = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        super.notifyPropertyChanged(136)
        super.requestRebind()
    }

    override fun setSubtitle(
        value: String?
    ) {
        secondaryText = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        super.notifyPropertyChanged(137)
        super.requestRebind()
    }

    public override fun executeBindings() {

        //region Variables
        val mDirtyFlags: Long
        // Snapshot and clear under the lock; flags raised during the pass wait for the next one.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val mTitle = this.primaryText
        val mOnClickListener = this.mLclickListener
        val mDrawable = this.drawable
        val mSubtitle = this.secondaryText
        val mVisible = this.visibility
        //endregion
        val mSubtitleIsNotNull = mDirtyFlags and 0x28L != 0L && mSubtitle != null

        //region Compute typeface style (1 = bold)
        var mVisibleTypefaceStyle = 0
        if (mDirtyFlags and 0x30L != 0L) {
            // Example: setVisible(true) sets 0x10, so the style becomes 1 and the title gets the
            // first font resource. False or null gives style 0 and the other font.
            mVisibleTypefaceStyle = if (ViewDataBinding.safeUnbox(mVisible)) 1 else 0
        }
        //endregion
        if (0x24L and mDirtyFlags != 0L) {

            //region Icon drawable
            icon.setImageDrawable(mDrawable)
            //endregion
        }
        if (0x22L and mDirtyFlags != 0L) {
            // A null listener removes the container's click listener.
            container.setOnClickListener(mOnClickListener)
        }
        if (0x21L and mDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, mTitle)
        }
        if (mDirtyFlags and 0x30L != 0L) {
            // The font and the style number come from the same flag, so the two always agree.
            titleView.setTypeface(
                FontLoader.getFont(
                    if (mVisibleTypefaceStyle != 0) 2131296256 else 2131296258,
                    titleView.context
                ),
                mVisibleTypefaceStyle
            )
        }
        if (mDirtyFlags and 0x28L != 0L) {

            //region Subtitle text
            TextViewBindingAdapter.setText(subtitleView, mSubtitle)
            // The view is hidden whenever the subtitle is null; an empty string still shows.
            ViewBindings.setVisibleOrGone(subtitleView, mSubtitleIsNotNull)
            //endregion
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x20 alone matches every mask, so a full refresh reapplies all parts.
            mDirtyFlags = 0x20L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        // No observable fields are registered, so this never asks for a rebind.
        return false
    }

    companion object {

        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps the spacer view id to slot 4 of the view array.
            sViewsWithIds.put(R.id.spacer, 4)
        }
    }
}
