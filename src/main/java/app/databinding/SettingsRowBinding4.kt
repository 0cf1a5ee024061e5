/*
 * Binds a settings row of title, subtitle, value, label and action texts, an icon and a background
 * from fourteen nullable variables. B() routes each id to a setter, which stores the value in a
 * superclass field, sets one dirty bit from 0x1 to 0x2000 and calls e() with the id. g() takes and
 * clears the bits under the lock, then resolves the enabled state, the visibility defaults and the
 * background from the current fields. It writes only the views whose bits are set; bit 0x4000 from
 * o() reaches every view.
 */
package app.databinding

import app.ui.helpers.setStrikeThrough
import app.ui.helpers.setVisibleOrGone
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import fi.melranex.refactor.ui.widget.common.CommonImageView
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout
import fi.melranex.refactor.ui.widget.common.CommonText

class SettingsRowBinding4 private constructor(view: View, bindings: Array<Any?>) : ActionRowBinding2(null, view, bindings[4] as CommonText, bindings[5] as CommonText, bindings[1] as CommonImageView, bindings[6] as CommonText, bindings[3] as CommonText, bindings[2] as CommonText) {

    /**
     * Bits 0x1 to 0x2000 each belong to one setter and 0x4000 to o(). g() adds higher bits for the
     * null and enabled outcomes while it computes.
     */
    var dirtyFlags :Long = -1
    val rootLayout : CommonLinearLayout

    /**
     * Seven entries: index 0 is the root layout, and indexes 1 to 6 go to the superclass
     * constructor.
     */
    constructor(view: View) : this(view, Y.n_2.q(view, 7, null, null))

    init {
        this.rootLayout = bindings[0] as CommonLinearLayout
        titleView.run { setTag(null) }
        subtitleView.run { setTag(null) }
        iconView.run { setTag(null) }
        rootLayout.run { setTag(null) }
        valueView.run { setTag(null) }
        labelView.run { setTag(null) }
        actionView.run { setTag(null) }
        z(view)
        o()
    }

    /**
     * Routes each known variable id to its setter; any other id returns false and changes nothing.
     */
    override fun B(variableId: Int, value: Any?) : Boolean {
        var consumed = false
        if (66 == variableId) {
            setIcon((value as Drawable?))
            consumed = true
        } else if (93 == variableId) {
            setLabelClickListener((value as View.OnClickListener?))
            consumed = true
        } else if (100 == variableId) {
            setActionVisible((value as Boolean?))
            consumed = true
        } else if (14 == variableId) {
            setTitle((value as String?))
            consumed = true
        } else if (102 == variableId) {
            setBackground((value as Drawable?))
            consumed = true
        } else if (111 == variableId) {
            setIconVisible((value as Boolean?))
            consumed = true
        } else if (43 == variableId) {
            setValueVisible((value as Boolean?))
            consumed = true
        } else if (36 == variableId) {
            setTitleVisible((value as Boolean?))
            consumed = true
        } else if (110 == variableId) {
            setLabel((value as String?))
            consumed = true
        } else if (34 == variableId) {
            setSubtitle((value as String?))
            consumed = true
        } else if (123 == variableId) {
            setValue((value as String?))
            consumed = true
        } else if (148 == variableId) {
            setEnabled((value as Boolean?))
            consumed = true
        } else if (86 == variableId) {
            setTitleClickListener((value as View.OnClickListener?))
            consumed = true
        } else if (132 == variableId) {
            setHint((value as String?))
            consumed = true
        }
        return consumed
    }

    /**
     * Stores label under bit 0x8; g() writes it as titleView's text.
     */
    override fun setTitle(value: String?) {
        this.label = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        e(14)
        u()
    }

    /**
     * Stores subtitle under bit 0x200; g() writes it as valueView's text.
     */
    override fun setSubtitle(value: String?) {
        this.subtitle = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 512
        }
        e(34)
        u()
    }

    /**
     * Stores titleVisible under bit 0x80; g() shows valueView only for a non-null true, so null
     * hides it.
     */
    override fun setTitleVisible(value: Boolean?) {
        this.titleVisible = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 128
        }
        e(36)
        u()
    }

    /**
     * Stores enabled under bit 0x40. g() treats null as enabled and uses the result for colors,
     * strike-through, text appearance, the subtitle listener and text, and the default background.
     */
    override fun setValueVisible(value: Boolean?) {
        this.enabled = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 64
        }
        e(43)
        u()
    }

    /**
     * Stores background under bit 0x1; g() sets it as iconView's drawable, null included.
     */
    override fun setIcon(value: Drawable?) {
        this.background = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        e(66)
        u()
    }

    /**
     * Stores titleClickListener under bit 0x1000; g() sets it on titleView whatever the enabled
     * state.
     */
    override fun setTitleClickListener(value: View.OnClickListener?) {
        this.titleClickListener = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4096
        }
        e(86)
        u()
    }

    /**
     * Stores labelClickListener under bit 0x2; g() sets it on subtitleView only while the row
     * resolves as enabled, and sets null otherwise.
     */
    override fun setLabelClickListener(value: View.OnClickListener?) {
        this.labelClickListener = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        e(93)
        u()
    }

    /**
     * Stores valueVisible under bit 0x4; g() shows titleView when it is null or true.
     */
    override fun setActionVisible(value: Boolean?) {
        this.valueVisible = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        e(100)
        u()
    }

    /**
     * Stores icon under bit 0x10. A non-null drawable becomes the row background; null falls back
     * to the default chosen by enabled state.
     */
    override fun setBackground(value: Drawable?) {
        this.icon = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16
        }
        e(102)
        u()
    }

    /**
     * Stores value under bit 0x100; g() shows it in subtitleView, replaced by a string resource
     * while disabled.
     */
    override fun setLabel(value: String?) {
        this.value = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 256
        }
        e(110)
        u()
    }

    /**
     * Stores iconVisible under bit 0x20; g() shows subtitleView only for a non-null true.
     */
    override fun setIconVisible(value: Boolean?) {
        this.iconVisible = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 32
        }
        e(111)
        u()
    }

    /**
     * Stores title under bit 0x400; g() writes it as labelView's text.
     */
    override fun setValue(value: String?) {
        this.title = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1024
        }
        e(123)
        u()
    }

    /**
     * Stores hint under bit 0x2000; g() writes it as actionView's text.
     */
    override fun setHint(value: String?) {
        this.hint = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8192
        }
        e(132)
        u()
    }

    /**
     * Stores actionVisible under bit 0x800; g() passes it to rootLayout.setVisibleOrGone for the
     * whole row.
     */
    override fun setEnabled(value: Boolean?) {
        this.actionVisible = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2048
        }
        e(148)
        u()
    }

    override fun g() {
        // Bit 0x4000 requests a full rebind; the lower bits mark changed variables.
        var flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }
        val currentBackground = this.background
        val currentLabelClickListener = this.labelClickListener
        val currentValueVisible = this.valueVisible
        val currentLabel = this.label
        val currentIcon = this.icon
        val currentIconVisible = this.iconVisible
        val currentEnabled = this.enabled
        val currentTitleVisible = this.titleVisible
        var currentValue = this.value
        val currentSubtitle = this.subtitle
        val currentTitle = this.title
        val currentActionVisible = this.actionVisible
        val currentTitleClickListener = this.titleClickListener
        val currentHint = this.hint
        var isEnabled = true

        // A missing valueVisible shows the title: titleShown is true when it is null, else its own
        // value. For example, setActionVisible(false) gives false and setActionVisible(null) gives
        // true.
        val titleVisibleBits = flags and 0x4004L
        var valueVisibleMissing = false
        if (titleVisibleBits != 0L) {
            valueVisibleMissing = currentValueVisible == null
            if (titleVisibleBits != 0L) {
                flags = flags or if (valueVisibleMissing) 1048576L else 524288L
            }
        }
        // Mask 0x4050 includes the enabled bit, so an enabled change also refreshes the default
        // background. When hasIcon is false, bit 0x8000000000 is added so the enabled state is
        // resolved even if only the background changed.
        val iconBits = flags and 0x4050L
        var hasIcon = false
        if (iconBits != 0L) {
            hasIcon = currentIcon != null
            if (iconBits != 0L) {
                flags = flags or if (hasIcon) 0x10000000000L else 0x8000000000L
            }
        }
        val iconVisibleBits = flags and 0x4020L
        var iconVisibleMissing = false
        if (iconVisibleBits != 0L) {
            iconVisibleMissing = currentIconVisible == null
            if (iconVisibleBits != 0L) {
                flags = flags or if (iconVisibleMissing) 68719476736L else 34359738368L
            }
        }
        var enabledMissing = false
        // Enabled is resolved for bits 0x40, 0x100 and 0x2 or a full rebind, because the colors,
        // the subtitle text and the subtitle listener all depend on it.
        if ((flags and 0x4142L) != 0L) {
            enabledMissing = currentEnabled == null
            if ((flags and 0x8000004142L) != 0L) {
                flags = flags or if (enabledMissing) 0x40000000L else 0x20000000L
            }
        }
        val titleVisibleChangedBits = flags and 0x4080L
        var titleVisibleMissing = false
        if (titleVisibleChangedBits != 0L) {
            titleVisibleMissing = currentTitleVisible == null
            if (titleVisibleChangedBits != 0L) {
                flags = flags or if (titleVisibleMissing) 4294967296L else 2147483648L
            }
        }
        val titleShown = if ((flags and 0x4004L) != 0L) {
            if (valueVisibleMissing) true else currentValueVisible!!
        } else {
            false
        }
        // Example: with only setBackground(null) pending, flags is 0x10, so the block above is
        // skipped. hasIcon false adds 0x8000000000, this check computes enabledMissing, and the
        // block below picks the default background for the current enabled state.
        if ((flags and 0x8000000000L) != 0L) {
            enabledMissing = currentEnabled == null
            if ((flags and 0x8000004142L) != 0L) {
                flags = flags or if (enabledMissing) 0x40000000L else 0x20000000L
            }
        }
        // Null visibility flags hide valueView and subtitleView, the opposite of titleView's null
        // default.
        val valueShown = if ((flags and 0x4080L) != 0L && !titleVisibleMissing) currentTitleVisible!! else false
        val subtitleShown = if ((flags and 0x4020L) != 0L && !iconVisibleMissing) currentIconVisible!! else false

        var iconTint = 0
        var strikethrough = false
        var defaultBackground: Drawable? = null
        var labelColor = 0
        var actionColor = 0
        var subtitleColor = 0
        var valueColor = 0
        var enabledResolved = false
        if ((flags and 0x8000004142L) != 0L) {
            // A null enabled value keeps isEnabled at its true default.
            if (!enabledMissing) {
                isEnabled = currentEnabled!!
            }
            if ((flags and 0x4040L) != 0L) {
                flags = flags or if (isEnabled) 4673264222208L else 2336632111104L
            }
            if ((flags and 0x4042L) != 0L) {
                flags = flags or if (isEnabled) 262144L else 131072L
            }
            if ((flags and 0x4140L) != 0L) {
                flags = flags or if (isEnabled) 16777216L else 8388608L
            }
            if ((flags and 0x8000000000L) != 0L) {
                flags = flags or if (isEnabled) 17179869184L else 8589934592L
            }
            // Each text color and the icon tint come from Y.n_2.k with an id chosen by isEnabled;
            // a disabled row also turns on the subtitle strike-through.
            if ((flags and 0x4040L) != 0L) {
                valueColor = Y.n_2.k(valueView, if (isEnabled) 2131100548 else 2131100922)
                subtitleColor = if (isEnabled) {
                    Y.n_2.k(subtitleView, 2131099679)
                } else {
                    Y.n_2.k(subtitleView, 2131100548)
                }
                iconTint = if (isEnabled) Y.n_2.k(iconView, 2131100548) else Y.n_2.k(iconView, 2131100922)
                actionColor = if (isEnabled) Y.n_2.k(actionView, 2131100548) else Y.n_2.k(actionView, 2131100922)
                labelColor = if (isEnabled) Y.n_2.k(labelView, 2131100548) else Y.n_2.k(labelView, 2131100922)
                strikethrough = !isEnabled
            }
            if ((flags and 0x8000000000L) != 0L) {
                // Computed only when no caller drawable is set, using one of two ids chosen by
                // enabled state.
                defaultBackground = com.bumptech.glide.c_2.g(rootLayout.context, if (isEnabled) 2131232099 else 2131232100)
            }
            // Carries the enabled result into the subtitle listener, subtitle text and
            // text-appearance choices below. Each of those is read only under a mask that also
            // enters this block.
            enabledResolved = isEnabled
        }
        val backgroundBits = flags and 0x4050L
        val rowBackground = if (backgroundBits != 0L) {
            if (hasIcon) currentIcon else defaultBackground
        } else {
            null
        }
        val subtitleListenerBits = flags and 0x4042L
        val subtitleListener = if (subtitleListenerBits != 0L) {
            if (!enabledResolved) null else currentLabelClickListener
        } else {
            null
        }
        // While the row is disabled, subtitleView shows a fixed string resource in place of value;
        // enabled rows show value, null included.
        val subtitleTextBits = flags and 0x4140L
        if (subtitleTextBits != 0L) {
            if (!enabledResolved) {
                currentValue = subtitleView.resources.getString(2132018039)
            }
        } else {
            currentValue = null
        }

        // Each write below includes 0x4000 in its mask, so a full rebind touches every view. Some
        // masks add the bits of the values they derive from, such as 0x4042 for the subtitle
        // listener.
        if ((flags and 0x5000L) != 0L) {
            titleView.setOnClickListener(currentTitleClickListener)
        }
        if ((flags and 0x4008L) != 0L) {
            Vb.J_2.r(titleView, currentLabel)
        }
        if ((flags and 0x4004L) != 0L) {
            titleView.setVisibleOrGone(titleShown)
        }
        if (subtitleListenerBits != 0L) {
            subtitleView.setOnClickListener(subtitleListener)
        }
        if (subtitleTextBits != 0L) {
            Vb.J_2.r(subtitleView, currentValue)
        }
        if ((flags and 0x4040L) != 0L) {
            subtitleView.setTextColor(subtitleColor)
            subtitleView.setStrikeThrough(strikethrough)
            subtitleView.setTextAppearance(if (enabledResolved) 2132083043 else 2132083044)
            valueView.setTextColor(valueColor)
            labelView.setTextColor(labelColor)
            actionView.setTextColor(actionColor)
            if (Y.n_2.n >= 21) {
                iconView.imageTintList = ColorStateList.valueOf(iconTint)
            }
        }
        if ((flags and 0x4020L) != 0L) {
            subtitleView.setVisibleOrGone(subtitleShown)
        }
        if ((flags and 0x4001L) != 0L) {
            iconView.setImageDrawable(currentBackground)
        }
        if (backgroundBits != 0L) {
            rootLayout.background = rowBackground
        }
        if ((flags and 0x4800L) != 0L) {
            rootLayout.setVisibleOrGone(currentActionVisible)
        }
        if ((flags and 0x4200L) != 0L) {
            Vb.J_2.r(valueView, currentSubtitle)
        }
        if ((flags and 0x4080L) != 0L) {
            valueView.setVisibleOrGone(valueShown)
        }
        if ((flags and 0x4400L) != 0L) {
            Vb.J_2.r(labelView, currentTitle)
        }
        if ((flags and 0x6000L) != 0L) {
            Vb.J_2.r(actionView, currentHint)
        }
    }

    /**
     * True while any bit, including the full-rebind bit, is still pending.
     */
    override fun m(): Boolean {
        synchronized(this) {
            val j = this.dirtyFlags
            if (j == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces all pending bits with the full-rebind bit 0x4000.
     */
    override fun o() {
        synchronized(this) {
            this.dirtyFlags = 16384L
        }
        u()
    }

    /**
     * Every notification returns false; this binding sets dirty bits only through its setters and
     * o().
     */
    override fun s(localFieldId: Int, fieldId: Int, value: Any?) : Boolean {
        return false
    }
}
