/*
 * Binds a station detail row to nine setter values, two flows of StationDetailViewModel and an
 * included IconButtonBinding header. Each setter stores its value and ORs one bit into dirtyFlags,
 * and s() sets bits 1, 2 or 4 for header and flow changes. g() takes and clears the bits, reads
 * the displayable and CPO flows when their masks are hit, writes only the affected views and then
 * calls header.h(). m(), o() and y() also forward to the header.
 */
package app.databinding

import app.ui.helpers.setVisibleOrGone
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable

/**
 * Indices 1 to 5 and 7 are cast here. Index 6 goes into titleView in init, and index 0 is the
 * root.
 */
class StationDetailsBindingImpl private constructor(view: View, bindings: Array<Any?>) : StationDetailsBinding(
    null, view, bindings[7] as IconButtonBinding?, bindings[4] as ImageView?, bindings[5] as LinearLayout?,
    bindings[2] as ImageView?, bindings[1] as ConstraintLayout?, bindings[3] as TextView?
) {

    // Dirty bits: 1 header, 2 displayable flow, 4 CPO flow, 8 icon, 0x10 expanded, 0x20 loading,
    // 0x40 image, 0x80 station, 0x100 tint, 0x200 subtitle, 0x800 title, 0x1000 highlighted, 0x2000 full rebind
    var dirtyFlags: Long = -1L
    val titleView: TextView

    /**
     * 8 matches bindings indices 0 to 7 and the size given to sIncludes.
     */
    constructor(view: View) : this(view, Y.n_2.q(view, 8, sIncludes, null))

    /**
     * The header's j is pointed at this binding before the tags are cleared. o() runs last and
     * leaves only 0x2000, which every mask in g() contains except 0x28000.
     */
    init {
        val header: Y.n_2? = this.header
        if (header != null) {
            header.j = this
        }
        logoView.tag = null
        container.tag = null
        iconView.tag = null
        rootLayout.tag = null
        labelView.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleView = bindings[6] as TextView
        titleView.tag = null
        z(view)
        o()
    }

    /**
     * Unknown ids return false without touching any state.
     */
    override fun B(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            50 -> setIcon(value as Drawable?)
            53 -> setExpanded(value as Boolean?)
            49 -> setLoading(value as Boolean?)
            62 -> setBackground(value as Drawable?)
            149 -> setStation(value as StationDetailViewModel?)
            63 -> setTint(value as ColorStateList?)
            15 -> setSubtitle(value as String?)
            102 -> value as Drawable?
            132 -> setTitle(value as String?)
            73 -> setHighlighted(value as Boolean?)
            else -> return false
        }
        return true
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        e(15)
        u()
    }

    /**
     * 0x20 is in both 0x20a2 and 0x20a4, so a loading change re-reads both station flows and
     * recomputes logo and container visibility.
     */
    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        e(49)
        u()
    }

    override fun setIcon(icon: Drawable?) {
        this.icon = icon
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        e(50)
        u()
    }

    /**
     * 0x10 only affects header.e visibility, through the 0x2010 checks.
     */
    override fun setExpanded(expanded: Boolean?) {
        this.expanded = expanded
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        e(53)
        u()
    }

    override fun setBackground(image: Drawable?) {
        this.background = image
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        e(62)
        u()
    }

    /**
     * The tint reaches iconView under 0x2100, and only when Y.n_2.n is at least 21.
     */
    override fun setTint(tint: ColorStateList?) {
        this.tint = tint
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        e(63)
        u()
    }

    override fun setHighlighted(highlighted: Boolean?) {
        this.highlighted = highlighted
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        e(73)
        u()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        e(132)
        u()
    }

    /**
     * 0x80 is in both flow masks, so a new station re-reads its displayable and CPO flows through
     * slots 1 and 2.
     */
    override fun setStation(station: StationDetailViewModel?) {
        this.station = station
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        e(149)
        u()
    }

    /**
     * The bits are snapshotted and cleared under the same lock the setters use, so bits set during
     * the view writes survive for the next pass.
     */
    override fun g() {
        var flags = 0L
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val icon = this.icon
        val expanded = this.expanded
        val loading = this.loading
        val image = this.background
        val station = this.station
        val tint = this.tint
        val subtitle = this.subtitle
        val title = this.title
        val highlighted = this.highlighted
        val headerVisible = (flags and 0x2010L) != 0L && Y.n_2.w(expanded)
        var hasInfoText: Boolean
        var cpoSupported: Boolean
        var infoText: String?
        if ((flags and 0x20a6L) != 0L) {
            val displayableDirty = flags and 0x20a2L
            if (displayableDirty != 0L) {
                val displayableFlow = station?.stationDisplayableFlow
                Y.p_2.g(this, 1, displayableFlow)
                val displayable = if (displayableFlow != null) displayableFlow.value as StationDisplayable? else null
                infoText = displayable?.infoText
                hasInfoText = infoText != null
                if (displayableDirty != 0L) {
                    // This sets bit 0x20000 when info text is present and 0x10000 when it is
                    // absent. The later 0x28000 test pairs 0x20000 with the CPO-supported bit
                    // 0x8000.
                    flags = flags or (if (hasInfoText) 131072L else 65536L)
                }
            } else {
                infoText = null
                hasInfoText = false
            }
            val cpoDirty = flags and 0x20a4L
            if (cpoDirty != 0L) {
                val cpoSupportedFlow = station?.isCpoSupportedPaymentFlow
                Y.p_2.g(this, 2, cpoSupportedFlow)
                cpoSupported = Y.n_2.w(if (cpoSupportedFlow != null) cpoSupportedFlow.value as Boolean? else null)
                if (cpoDirty != 0L) {
                    flags = flags or (if (cpoSupported) 32768L else 16384L)
                }
            } else {
                cpoSupported = false
            }
        } else {
            infoText = null
            cpoSupported = false
            hasInfoText = false
        }
        val tintDirty = flags and 0x2100L
        val subtitleDirty = flags and 0x2200L
        val titleDirty = flags and 0x2800L
        val highlightedDirty = flags and 0x3000L
        val typefaceStyle = if (highlightedDirty != 0L) {
            if (Y.n_2.w(highlighted)) 1 else 0
        } else {
            0
        }
        // loading is read only when bit 0x20000 or 0x8000 was set above. Otherwise logoVisible
        // starts out false.
        var logoVisible = if ((flags and 0x28000L) != 0L) Y.n_2.w(loading) else false
        val cpoDirty = flags and 0x20a4L
        // containerVisible is computed before the next step clears logoVisible, so the container
        // depends on CPO support and loading but not on info text. Swapping the two steps would
        // tie it to info text as well.
        val containerVisible = if (cpoDirty != 0L && cpoSupported) logoVisible else false
        val displayableDirty = flags and 0x20a2L
        // The logo also needs the displayable branch to have run and found info text.
        if (displayableDirty == 0L || !hasInfoText) {
            logoVisible = false
        }
        if (subtitleDirty != 0L) {
            header.setLabel(subtitle)
        }
        if ((flags and 0x2010L) != 0L) {
            header.e.setVisibleOrGone(headerVisible)
        }
        if ((flags and 0x2008L) != 0L) {
            logoView.setImageDrawable(icon)
        }
        if (displayableDirty != 0L) {
            logoView.setVisibleOrGone(logoVisible)
        }
        if (cpoDirty != 0L) {
            container.setVisibleOrGone(containerVisible)
        }
        if ((0x2040L and flags) != 0L) {
            iconView.setImageDrawable(image)
        }
        if (tintDirty != 0L && Y.n_2.n >= 21) {
            iconView.imageTintList = tint
        }
        if (titleDirty != 0L) {
            Vb.J_2.r(labelView, title)
        }
        // typefaceStyle selects one of two resource ids for F.q_2.a. It is also passed as the
        // setTypeface style, where 1 is Typeface.BOLD.
        if (highlightedDirty != 0L) {
            val textView = labelView
            textView.setTypeface(
                F.q_2.a(if (typefaceStyle != 0) 2131296256 else 2131296258, textView.context),
                typefaceStyle
            )
        }
        // 0x2082 is a subset of 0x20a2, so infoText has always been read before this write. A
        // displayable without info text writes null.
        if ((flags and 0x2082L) != 0L) {
            Vb.J_2.r(titleView, infoText)
        }
        // Runs on every pass, whether or not any of this binding's own bits were set.
        header.h()
    }

    /**
     * Also returns true when header.m() does, even with no bits of its own.
     */
    override fun m(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (header.m()) {
            return true
        }
        return false
    }

    /**
     * Replaces all bits with 0x2000 and calls header.o() before u().
     */
    override fun o() {
        synchronized(this) {
            dirtyFlags = 8192L
        }
        header.o()
        u()
    }

    /**
     * Slot 0 is the header and sets bit 1. Slots 1 and 2 are the displayable and CPO flows and set
     * bits 2 and 4. Only fieldId 0 counts, and unknown slots return false.
     */
    override fun s(localFieldId: Int, fieldId: Int, value: Any?): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                value as IconButtonBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
            }
            1 -> {
                value as Yb.u_2<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                        changed = true
                    }
                }
            }
            2 -> {
                value as Yb.u_2<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                        changed = true
                    }
                }
            }
            else -> return false
        }
        return changed
    }

    override fun y(lifecycleOwner: androidx.lifecycle.y_2?) {
        super.y(lifecycleOwner)
        header.y(lifecycleOwner)
    }

    /**
     * Registers the rounded_button include at bindings index 7, the slot the constructor casts to
     * IconButtonBinding.
     */
    companion object {
        @JvmField
        val sIncludes = a1.t_2(8)

        init {
            val layouts = arrayOf("rounded_button")
            sIncludes.N(1, intArrayOf(7), intArrayOf(2131558741), layouts)
        }
    }
}
