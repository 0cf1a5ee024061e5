/*
 * Binds one account row, made of a root ConstraintLayout, two icons and two texts, whose values
 * are kept in ProfileSummaryBinding. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies its property id and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. firstVisible drives the
 * most: it picks the text and icon colours, the tint, and which of the two click listeners the
 * root receives. invalidateAll sets a bit that every mask in executeBindings tests, so it
 * refreshes every view at once.
 */
package app.databinding

import app.ui.helpers.setVisibleOrGone
import Bindings.BindingUtil
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Mapped views 4 and 1 become the two ImageViews and 3 and 2 the two TextViews, in the order the
 * superclass constructor takes them; index 0 is kept here as mboundView0.
 */
class AccountRowBinding private constructor(root: View, bindings: Array<Any?>) : app.databinding.ProfileSummaryBinding(
                null,
                root,
                bindings[4] as ImageView,
                bindings[3] as TextView,
                bindings[1] as ImageView,
                bindings[2] as TextView
) {

    // Each bit marks a bound variable whose views must be refreshed
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * The row's root view, which receives the background built from leftIcon and the click
     * listener chosen in executeBindings.
     */
    @JvmField
    val mboundView0: ConstraintLayout

    // The row's views and values under the names this class reads, held by ProfileSummaryBinding.
    private val firstImageView get() = rightIconView
    private val secondImageView get() = leftIconView
    private val firstTextView get() = titleView
    private val secondTextView get() = subtitleView
    /**
     * A delegated private property gets JVM accessors, so without this name its setter would clash
     * with the overridden setLeftIcon below; the other renamed setters avoid the same clash.
     */
    @set:JvmName("storeLeftIcon")
    private var leftIcon by this::mLeftIcon
    @set:JvmName("storeRightIcon")
    private var rightIcon by this::mRightIcon
    @set:JvmName("storeTintDrawable")
    private var tintDrawable by this::mTintDrawable
    private var titleText by this::mTitle
    private var subtitleText by this::mSubtitle
    private var enabledFlag by this::mEnabled
    @set:JvmName("storeFirstClickListener")
    private var firstClickListener by this::mFirstClickListener
    @set:JvmName("storeSecondClickListener")
    private var secondClickListener by this::mSecondClickListener
    @set:JvmName("storeFirstVisible")
    private var firstVisible by this::mVisibility
    /**
     * Unlike the other values, this one has no setter override and is set straight from
     * setVariable.
     */
    private var secondVisible: Boolean? = null

    /**
     * The tags are cleared on every bound view. invalidateAll then replaces the initial -1 in
     * mDirtyFlags with the full-rebind bit 0x400.
     */
    init {
        this.firstImageView.run { setTag(null) }
        this.firstTextView.run { setTag(null) }
        secondImageView.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        this.secondTextView.run { setTag(null) }
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings is asked for 5 entries, which the private constructor reads as indices 0 to 4.
     */
    constructor(root: View) : this(root, BindingUtil.mapBindings(root, 5, null, null))

    /**
     * Routes a variable by its binding id to the setter that owns it, and each id must come with a
     * value of the cast type or the cast throws. An id that is not listed returns false, so the
     * caller knows the variable was not taken.
     */
    override fun setVariable(index: Int, variable: Any?): Boolean {
        var variableSet = true
        if (92 == index) {
            setSecondClickListener(variable as View.OnClickListener?)
        }
        else if (38 == index) {
            setFirstVisible(variable as Boolean?)
        }
        else if (57 == index) {
            // This does by hand what the setters do: store the value, mark bit 0x4, notify id 57
            // and request a rebind.
            this.secondVisible = variable as Boolean?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(57)
            requestRebind()
        }
        else if (52 == index) {
            setRightIcon(variable as Drawable?)
        }
        else if (60 == index) {
            setTintDrawable(variable as Drawable?)
        }
        else if (7 == index) {
            setLeftIcon(variable as Drawable?)
        }
        else if (85 == index) {
            setEnabled(variable as Boolean?)
        }
        else if (44 == index) {
            setTitle(variable as String?)
        }
        else if (132 == index) {
            setSubtitle(variable as String?)
        }
        else if (90 == index) {
            setFirstClickListener(variable as View.OnClickListener?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bits per setter: 0x1 secondClickListener, 0x2 firstVisible, 0x4 secondVisible, 0x8
     * rightIcon, 0x10 tintDrawable, 0x20 leftIcon, 0x40 enabledFlag, 0x80 title, 0x100 subtitle
     * and 0x200 firstClickListener. The lock keeps a concurrent executeBindings from losing a bit.
     */
    override fun setLeftIcon(leftIcon: Drawable?) {
        this.leftIcon = leftIcon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
    override fun setFirstVisible(firstVisible: Boolean?) {
        this.firstVisible = firstVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }
    override fun setTitle(titleText: String?) {
        this.titleText = titleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(44)
        requestRebind()
    }
    override fun setRightIcon(rightIcon: Drawable?) {
        this.rightIcon = rightIcon
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(52)
        requestRebind()
    }
    override fun setTintDrawable(tintDrawable: Drawable?) {
        this.tintDrawable = tintDrawable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }
    override fun setEnabled(enabledFlag: Boolean?) {
        this.enabledFlag = enabledFlag
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(85)
        requestRebind()
    }
    override fun setFirstClickListener(firstClickListener: View.OnClickListener?) {
        this.firstClickListener = firstClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(90)
        requestRebind()
    }
    override fun setSecondClickListener(secondClickListener: View.OnClickListener?) {
        this.secondClickListener = secondClickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(92)
        requestRebind()
    }
    override fun setSubtitle(subtitleText: String?) {
        this.subtitleText = subtitleText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(132)
        requestRebind()
    }

    /**
     * Each view update is guarded by a mask of the bits it depends on plus 0x400. Bits from 0x800
     * up are set locally to record which branch a value took, so later steps can test them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing in one locked step means a setter that runs during the update marks
        // a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val secondClickListener: View.OnClickListener? = this.secondClickListener
        val firstVisible: Boolean? = this.firstVisible
        val secondVisible: Boolean? = this.secondVisible
        var secondIcon: Drawable? = this.rightIcon
        val tintDrawable: Drawable? = this.tintDrawable
        var leftIcon: Drawable? = this.leftIcon
        val enabledFlag: Boolean? = this.enabledFlag
        val titleText: String? = this.titleText
        val subtitleText: String? = this.subtitleText
        val firstClickListener: View.OnClickListener? = this.firstClickListener
        var titleVisible = false
        var firstBoolean = false
        var firstColor = 0
        var firstColor2 = 0
        var firstColor3 = 0
        // 0x643 covers every input that reads firstBoolean: firstVisible, enabledFlag, both click
        // listeners and the full-rebind bit.
        if ((0x643L and dirtyFlags) != 0L) {
            firstBoolean = Bindings.BindingUtil.isTrue(firstVisible)
            if ((dirtyFlags and 0x442L) != 0L) {
                dirtyFlags =
                        if (firstBoolean) dirtyFlags or 0x40000L else dirtyFlags or 0x20000L
            }
            if ((dirtyFlags and 0x603L) != 0L) {
                dirtyFlags =
                        if (firstBoolean) dirtyFlags or 0x400000L else dirtyFlags or 0x200000L
            }
            if ((dirtyFlags and 0x402L) != 0L) {
                dirtyFlags =
                        if (firstBoolean) dirtyFlags or 0x15000000L else dirtyFlags or 0xa800000L
            }
            // When firstVisible is true, both texts and the icon take the same colour. Otherwise
            // the two texts share one fallback colour and the icon gets a different one.
            if ((dirtyFlags and 0x402L) != 0L) {
                val firstTextView: TextView = this.firstTextView
                firstColor = if (firstBoolean) Bindings.BindingUtil.getColor(firstTextView,
                                                                             2131100990)
                else Bindings.BindingUtil.getColor(firstTextView, 2131100548)
                firstColor2 = if (firstBoolean) Bindings.BindingUtil.getColor(secondTextView,
                                                                              2131100990)
                else Bindings.BindingUtil.getColor(secondTextView, 2131100548)
                firstColor3 = if (firstBoolean) Bindings.BindingUtil.getColor(firstImageView,
                                                                              2131100990)
                else Bindings.BindingUtil.getColor(firstImageView, 2131100573)

            }
        }
        var secondBoolean = false
        // firstImageView receives the negation, so secondVisible true passes false to
        // setVisibleOrGone and false passes true.
        if ((dirtyFlags and 0x404L) != 0L) {
            secondBoolean = !Bindings.BindingUtil.isTrue(secondVisible)

        }
        var notNull1 = false
        // notNull1 holds whether rightIcon is null. When it is, the result of c_2.g for a fixed
        // resource id is used for firstImageView further down.
        if ((dirtyFlags and 0x408L) != 0L) {
            notNull1 = secondIcon == null
            if ((dirtyFlags and 0x408L) != 0L) {
                dirtyFlags = if (notNull1) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L

            }
        }
        var notNull2 = false
        if ((dirtyFlags and 0x410L) != 0L) {
            notNull2 = tintDrawable != null
        }
        var notNull3 = false
        // notNull3 holds whether leftIcon is null. When it is, the result of c_2.g for a fixed
        // resource id becomes the root background further down.
        if ((dirtyFlags and 0x420L) != 0L) {
            notNull3 = leftIcon == null
            if ((dirtyFlags and 0x420L) != 0L) {
                dirtyFlags = if (notNull3) dirtyFlags or 0x1000L else dirtyFlags or 0x800L

            }
        }
        var titleNotNull = false
        if ((dirtyFlags and 0x480L) != 0L) {
            titleNotNull = titleText != null
            if ((dirtyFlags and 0x480L) != 0L) {
                dirtyFlags = if (titleNotNull) dirtyFlags or 0x100000L else dirtyFlags or 0x80000L

            }
        }

        // The else branch nulls leftIcon only when bit 0x420 is clear, and in that case the
        // background is not set, so that value is never applied.
        if ((dirtyFlags and 0x420L) != 0L) {
            if (notNull3) {
                leftIcon = com.bumptech.glide.c_2.g(mboundView0.getContext(), 2131232807)
            }

        }
        else {
            leftIcon = null
        }
        if ((dirtyFlags and 0x408L) != 0L) {
            if (notNull1) {
                secondIcon =
                        com.bumptech.glide.c_2.g(firstImageView.getContext(), 2131232535)
            }

        }
        else {
            secondIcon = null
        }
        var titleNotEmpty = false
        // 0x100000 is set only for a non-null titleText.
        if ((dirtyFlags and 0x100000L) != 0L) {
            titleNotEmpty = !titleText!!.isEmpty()

        }

        var tintColor: Int? = null
        // 0x20000 is set only when firstVisible is not true. With enabledFlag true, tintColor
        // stays null and the tint is cleared.
        if ((dirtyFlags and 0x20000L) != 0L) {
            val firstBoolean2: Boolean = Bindings.BindingUtil.isTrue(enabledFlag)
            if ((dirtyFlags and 0x20000L) != 0L) {
                dirtyFlags = if (firstBoolean2) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L

            }
            tintColor = if (firstBoolean2) null
            else Bindings.BindingUtil.getColor(secondImageView, 2131100573)

        }

        // With firstVisible true, the tint is one fixed colour whatever enabledFlag is. With it
        // false, tintColor keeps what the 0x20000 step chose.
        if ((dirtyFlags and 0x442L) != 0L) {
            if (firstBoolean) {
                tintColor = Bindings.BindingUtil.getColor(secondImageView, 2131100990)
            }
        }
        else {
            tintColor = null
        }

        if ((dirtyFlags and 0x480L) != 0L) {
            // The title shows only when it is non-null and non-empty. For example, null gives
            // false without reading titleNotEmpty, and "" gives false through it.
            titleVisible = if (titleNotNull) titleNotEmpty else false

        }

        // For example, firstVisible true gives the root firstClickListener and false gives it
        // secondClickListener; a null listener is set as null.
        val clickListener: View.OnClickListener? =
                if ((dirtyFlags and 0x603L) != 0L) {
                    if (!firstBoolean) secondClickListener else firstClickListener
                }
                else null

        if ((dirtyFlags and 0x408L) != 0L) {
            firstImageView.setImageDrawable(secondIcon)

        }
        if ((dirtyFlags and 0x402L) != 0L) {
            // setImageTintList exists only from API 21, so on older devices the icon keeps its
            // tint while the texts still get their colours.
            if (Bindings.BindingUtil.SDK_INT >= 21) {
                firstImageView.setImageTintList(ColorStateList.valueOf(firstColor3))

            }
            firstTextView.setTextColor(firstColor)
            secondTextView.setTextColor(firstColor2)

        }
        if ((dirtyFlags and 0x404L) != 0L) {
            firstImageView.setVisibleOrGone(secondBoolean)

        }
        if ((dirtyFlags and 0x480L) != 0L) {
            TextHelpers.TextBinding.setTextValue(firstTextView, titleText)
            firstTextView.setVisibleOrGone(titleVisible)

        }
        // The second icon shows only when tintDrawable is non-null, and the same drawable is set
        // either way.
        if ((0x410L and dirtyFlags) != 0L) {
            secondImageView.setImageDrawable(tintDrawable)
            secondImageView.setVisibleOrGone(notNull2)

        }
        if ((dirtyFlags and 0x442L) != 0L) {
            // A null tintColor clears the tint, so no earlier colour stays on the view.
            app.ui.image.ImageTints.applyTint(secondImageView, tintColor?.let { ColorStateList.valueOf(it) })
        }

        if ((dirtyFlags and 0x420L) != 0L) {
            mboundView0.setBackground(leftIcon)

        }
        if ((dirtyFlags and 0x603L) != 0L) {
            mboundView0.setOnClickListener(clickListener)
        }

        // 0x500 is the subtitle bit plus the full-rebind bit. Unlike the title, the subtitle
        // view's visibility is never changed here.
        if ((dirtyFlags and 0x500L) != 0L) {
            TextHelpers.TextBinding.setTextValue(secondTextView, subtitleText)

        }
    }

    /**
     * Returns true while any bit, the full-rebind bit included, has not yet been consumed by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    /**
     * 1024 is 0x400, the bit every mask in executeBindings includes, so the next pass refreshes
     * every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * Reports false for any field change, so no field change leads to a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        return false
    }
}
