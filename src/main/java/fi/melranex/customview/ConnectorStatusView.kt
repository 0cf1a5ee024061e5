/*
 * Shows a status row of an icon, a colored row and a text label, and hides the label when it does
 * not fit. The constructor inflates the layout and binds its three children. onMeasure compares
 * the width the content wants with the width it gets and latches a collapsed flag. onSizeChanged
 * then posts refreshTextStatus, which syncs the label's visibility to that flag and fires
 * onSwitchedToCollapsedMode. setForceCollapsedMode(true) collapses directly and turns both the
 * width check and the callback off.
 */
package fi.melranex.customview

import databinding.IconRowBinding
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout
import fi.melranex.refactor.ui.widget.common.CommonImageView
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

class ConnectorStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommonFrameLayout(context, attrs, 0) {

    private val binding: IconRowBinding

    init {
        LayoutInflater.from(context).inflate(2131558611, this)
        // Bind the inflated children, reporting the first one that is missing
        var missingId = 2131362698
        var foundBinding: IconRowBinding? = null
        val icon: CommonImageView? = ViewBindings.findChildViewById(this, missingId)
        if (icon != null) {
            missingId = 2131362808
            val row: CommonLinearLayout? = ViewBindings.findChildViewById(this, missingId)
            if (row != null) {
                missingId = 2131363702
                val textStatus: TextView? = ViewBindings.findChildViewById(this, missingId)
                if (textStatus != null) {
                    foundBinding = IconRowBinding(icon, row, textStatus)
                }
            }
        }
        // missingId holds the last ID looked up, so the exception names the first child not found,
        // turned into a resource name for the message.
        binding = foundBinding
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * While true, onMeasure runs the overflow check and refreshTextStatus fires the callback; only
     * setForceCollapsedMode(true) clears it, and nothing sets it back.
     */
    private var initialized = true
    private var measuredFullWidth: Int = 0
    private var forceCollapsed: Boolean = false

    var onSwitchedToCollapsedMode: (() -> Unit)? = null

    fun setText(text: String?) {
        text?.let(binding.textStatus::setText)
    }

    /**
     * color is a color resource ID, resolved through ContextCompat; null and 0 leave the current
     * background.
     */
    fun setLabelColor(color: Int?) {
        color?.takeIf { it != 0 }?.let {
            binding.row.setBackgroundColor(ContextCompat.getColor(context, it))
        }
    }

    fun setIcon(icon: Int?) {
        icon?.takeIf { it != 0 }?.let {
            binding.icon.setImageDrawable(ContextCompat.getDrawable(context, it))
        }
    }

    fun setIconAnimation(animation: Animation?) {
        animation?.let(binding.icon::startAnimation)
    }

    fun setForceCollapsedMode(newForceCollapsed: Boolean?) {
        newForceCollapsed?.let { newForceCollapsed1 ->
            // Forcing the collapsed mode turns off the overflow check in onMeasure
            if (newForceCollapsed1) {
                initialized = false
            }

            // Only switches from the expanded to the collapsed mode
            if (forceCollapsed != newForceCollapsed1 && !forceCollapsed) {
                // initialized is already false at this point, so this hides the text at once
                // without invoking onSwitchedToCollapsedMode.
                forceCollapsed = newForceCollapsed1
                refreshTextStatus()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!initialized) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Measure the unconstrained width to check whether the content overflows
        super.onMeasure(0, 0)
        measuredFullWidth = measuredWidth

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Collapsing latches: e.g. content wanting 300 px in a 200 px slot sets forceCollapsed,
        // and a later, wider measure cannot clear it.
        forceCollapsed = measuredWidth < measuredFullWidth || forceCollapsed
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Posting defers the visibility change until after the current layout pass.
        post {
            refreshTextStatus()
        }
    }

    private fun refreshTextStatus() {
        // The text is out of sync when its visibility equals forceCollapsed: visible while
        // collapsed gets hidden, gone while expanded gets shown, and the callback runs for either
        // switch.
        if ((binding.textStatus.visibility == View.VISIBLE) == forceCollapsed) {
            binding.textStatus.visibility = if (forceCollapsed) View.GONE else View.VISIBLE

            if (initialized) {
                onSwitchedToCollapsedMode?.invoke()
            }
        }
    }
}
