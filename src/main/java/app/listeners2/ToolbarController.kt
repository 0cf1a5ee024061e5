/*
 * Drives one toolbar row held in a ToggleRowBinding: it routes clicks to two optional actions,
 * sets icons and tints on its two image buttons, sets the title text and colour in secondLabel,
 * sets the row background and passes the divider to setScrollAwareVisibility. Every member reads
 * binding when it is called and does nothing when binding or the view it needs is null, so binding
 * has to be assigned first. The hidden flag links two calls: setMessage writes it, and the
 * no-argument setStartButtonTint reads it to choose INVISIBLE or GONE for secondButton. Many
 * members forward to one implementation, and several properties delegate to hidden or startAction,
 * so a write through any of those names changes the same value.
 */
package app.listeners2

import app.ui.helpers.setScrollAwareVisibility
import app.ui.helpers.setVisibleOrGone
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import app.databinding.ToggleRowBinding
import fi.melranex.R

/**
 * Routes toolbar clicks: firstLabel and secondButton both run startAction, firstButton
 * runs endAction; other views and unset actions do nothing.
 */
public class ToolbarController : View.OnClickListener {

    // When set, the start button is made invisible instead of gone
    public var hidden: Boolean = false
    /** [hidden] under the names the home tab sets and reads. */
    public var showStartButton: Boolean by this::hidden
    /**
     * A third name delegating to hidden, so writing it also changes showStartButton and hidden.
     */
    public var showAtStart: Boolean by this::hidden
    /**
     * While this is null, onClick runs no action, because a non-null view never equals a null
     * view, and every other member returns without effect.
     */
    public var binding: ToggleRowBinding? = null
    /**
     * Has no storage of its own and returns whatever binding holds now.
     */
    public val toolbarBinding: ToggleRowBinding? get() = binding
    public var startAction: (() -> Unit)? = null
    public var endAction: (() -> Unit)? = null
    /** [startAction] under the name the setup screens set it by: the start (back) button's click. */
    public var onBackClick: (() -> Unit)? by this::startAction

    /**
     * Views are compared in the order firstLabel, secondButton, firstButton, and the method
     * returns after the first match, so one click runs at most one action.
     */
    override fun onClick(v: View) {
        val binding = this.binding
        val firstLabelView = binding?.firstLabel
        if (v == firstLabelView) {
            this.startAction?.invoke()
            return
        }
        val secondButtonView = binding?.secondButton
        if (v == secondButtonView) {
            this.startAction?.invoke()
            return
        }
        val firstButtonView = binding?.firstButton
        if (v == firstButtonView) {
            this.endAction?.invoke()
        }
    }

    public companion object {
        @JvmStatic
        public fun attachView(controller: ToolbarController, group: ViewGroup?) {
            // Does nothing when binding or divider is null; hide() makes the same call with a null
            // group.
            controller.binding?.divider?.let {
                it.setScrollAwareVisibility(group, false)
            }
        }

        @JvmStatic
        public fun showButton(image: ImageButton?, resId: Int, colorResId: Int) {
            image?.setImageResource(resId)
            image?.let {
                val color = ContextCompat.getColor(it.context, colorResId)
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(color))
            }
            image?.visibility = View.VISIBLE
        }

        @JvmStatic
        public fun showNavigationButton(controller: ToolbarController) {
            val image = controller.binding?.secondButton
            showButton(image, R.drawable.tags_toolbar_back, R.color.my_home_nav_button_tint)
        }

        @JvmStatic
        public fun showMessage(controller: ToolbarController, resId: Int) {
            // The string is resolved through the root view's context. The call passes
            // hideSecondButton = true, so it also sets hidden to true.
            controller.binding?.root?.context?.getString(resId)?.let { message ->
                controller.setMessage(message, true, null, false)
            }
        }

        @JvmStatic
        public fun showSecondaryButton(controller: ToolbarController) {
            // Puts the settings icon on firstButton with the primary_dark tint.
            controller.showSecondaryButton(R.color.primary_dark)
        }

        @JvmStatic
        public fun showDefaultSecondaryButton(controller: ToolbarController) = showSecondaryButton(controller)

        @JvmStatic
        public fun resetDefaults(controller: ToolbarController) = controller.resetStartButtonTint()
    }

    public fun hide() {
        this.binding?.divider?.let {
            it.setScrollAwareVisibility(null as ViewGroup?, false)
        }
    }

    public fun resetStartButtonTint() {
        // The tint becomes a single-colour state list, so every button state draws the same
        // colour.
        val button = this.binding?.secondButton ?: return
        val resources = button.context.resources
        val color = ResourcesCompat.getColor(resources, R.color.primary, null)
        val stateList = ColorStateList.valueOf(color)
        ImageViewCompat.setImageTintList(button, stateList)
    }

    /**
     * The argument is a colour resource id, not a colour value, and it is resolved without a
     * theme.
     */
    public fun setBackgroundColor(color: Int) {
        val layout = this.binding?.rootLayout ?: return
        val resources = layout.context.resources
        val bgColor = ResourcesCompat.getColor(resources, color, null)
        layout.setBackgroundColor(bgColor)
    }

    public fun setStartButtonTint(colorResId: Int) {
        val button = this.binding?.secondButton ?: return
        val context = button.context
        val color = ContextCompat.getColor(context, colorResId)
        ImageViewCompat.setImageTintList(button, ColorStateList.valueOf(color))
    }

    public fun setTextColor(color: Int) {
        val label = this.binding?.secondLabel ?: return
        val resources = label.context.resources
        val textColor = ResourcesCompat.getColor(resources, color, null)
        label.setTextColor(textColor)
    }

    /**
     * hidden is overwritten on every call, including with false. So setTitle("X") clears hidden,
     * and a later setStartButtonTint() then makes secondButton GONE rather than INVISIBLE.
     */
    public fun setMessage(
        message: String,
        hideSecondButton: Boolean = false,
        color: Int? = null,
        alignStart: Boolean = false
    ) {
        this.binding?.secondLabel?.text = message
        this.hidden = hideSecondButton
        if (hideSecondButton) {
            this.binding?.setVisible(true)
        }
        // The value is a colour resource id; null leaves the current text colour unchanged.
        color?.let {
            setTextColor(it)
        }
        // Only sets the text size to 18 sp. Passing false does not undo a size set by an earlier
        // call.
        if (alignStart) {
            this.binding?.secondLabel?.textSize = 18.0f
        }
    }

    /**
     * Acts on firstButton, the button whose click runs endAction.
     */
    public fun setSecondaryButtonVisible(visible: Boolean) {
        val button = this.binding?.firstButton
        button?.let {
            it.setVisibleOrGone(visible)
        }
    }

    public fun showSecondaryButton(colorResId: Int) {
        val image = this.binding?.firstButton
        showButton(image, R.drawable.ic_settings_24dp, colorResId)
    }

    /**
     * Despite its name, this changes secondButton's visibility, not its tint. It never makes the
     * button visible; showBackButton or showNavigationButton do that.
     */
    public fun setStartButtonTint() {
        val binding = this.binding
        binding?.secondButton?.let { button ->
            val visibility = if (this.hidden) View.INVISIBLE else View.GONE
            button.visibility = visibility
        }
    }

    public fun hideView() = hide()

    /** Hides the toolbar's view [viewId], where the toolbar holds one. */
    public fun hideView(viewId: Int) {
        binding?.root?.findViewById<View>(viewId)?.visibility = View.GONE
    }

    /** Shows the start button, whose click runs [onBackClick]. */
    public fun showBackButton() {
        binding?.secondButton?.visibility = View.VISIBLE
    }

    /**
     * Both forward to the no-argument setStartButtonTint, so each one hides secondButton.
     */
    public fun updateStartButtonVisibility() = setStartButtonTint()

    public fun hideStartButton() = setStartButtonTint()

    public fun showDefaultSecondaryButton() = Companion.showSecondaryButton(this)

    public fun showNavigationButton() = Companion.showNavigationButton(this)

    public fun setIconColor(colorResId: Int) = setStartButtonTint(colorResId)

    /**
     * The Boolean goes to hideSecondButton, so passing true sets hidden to true.
     */
    public fun setMessageWithDefaults(message: String, showIcon: Boolean = false) = setMessage(message, showIcon)

    public fun setupDefault(message: String, displayBackButton: Boolean = false) = setMessage(message, displayBackButton)

    /** The names the privacy and legal screens set the toolbar by: the back button's click, the colours, the title. */
    public var backAction: (() -> Unit)? by this::startAction
    public fun setFragmentBackground(colorResId: Int) = setBackgroundColor(colorResId)
    /**
     * Uses the defaults of setMessage, so it sets hidden to false.
     */
    public fun setTitle(title: String) = setMessage(title)
    public fun setToolbarActionTextColor(colorResId: Int) = setTextColor(colorResId)
    /**
     * Forwards to the overload that takes a resource id, which tints secondButton and leaves its
     * visibility unchanged.
     */
    public fun setActionButtonColor(colorResId: Int) = setStartButtonTint(colorResId)
    public fun resetActionButtonColor() = resetStartButtonTint()
    /**
     * Makes secondButton visible; it does not touch the divider.
     */
    public fun showView() = showBackButton()
}
