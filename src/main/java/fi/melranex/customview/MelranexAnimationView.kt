package fi.melranex.customview

import android.content.Context
import android.util.AttributeSet
import colors.ColorResolver
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import app.ui.args.AttrIds

/**
 * Once clearAnimation has been called, every later animation, composition, progress or repeat
 * change is forced back to a finished, non-looping frame, because animationCleared is never set
 * back to false.
 */
class MelranexAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LottieAnimationView(context, attrs, 0) {

    private var animationCleared = false

    var animationName: String? = null

    private var defaultColor: Int = ColorResolver.resolveColor(context, R.color.alto)

    init {
        attrs?.let {
            // The color at index 0 of these attributes replaces the alto default; without attrs,
            // alto stays.
            val array = this.context.obtainStyledAttributes(attrs, AttrIds.dividerAttrs, 0, 0)
            try {
                defaultColor = array.getColor(0, defaultColor)
            } finally {
                array.recycle()
            }
        }
    }

    /**
     * Reset the animation settings if it has been cleared.
     */
    private fun resetIfCleared() {
        // Before any clear this is a no-op, so the overridden setters act exactly like the base
        // view.
        if (!animationCleared) {
            return
        }

        // Make sure that the animation is completed and not looped
        super.setRepeatCount(0)
        // These call super directly, because the overridden setters would call resetIfCleared
        // again.
        super.setProgress(1F)

        // Invalidate so the changes are rendered asap.
        invalidate()
    }

    /**
     * This clearAnimation is overridden so the [resetIfCleared] can be called.
     */
    override fun clearAnimation() {
        // The flag is set before resetting so that this first reset is not skipped.
        animationCleared = true
        resetIfCleared()
        super.clearAnimation()
    }

    /**
     * This setAnimation is overridden so the [resetIfCleared] can be called.
     */
    override fun setAnimation(rawRes: Int) {
        super.setAnimation(rawRes)
        resetIfCleared()
    }

    /**
     * This setAnimationFromUrl is overridden so the [resetIfCleared] can be called.
     */
    override fun setAnimationFromUrl(url: String?) {
        super.setAnimationFromUrl(url)
        resetIfCleared()
    }

    override fun setAnimation(animName: String?) {
        super.setAnimation(animName)

        animationName = animName
        resetIfCleared()
    }

    /**
     * Sets the composition of the animation and colors only the "-Brand-Highlight" layers.
     */
    override fun setComposition(composition: LottieComposition) {
        // super runs first so resolveKeyPath searches the new composition's layers.
        super.setComposition(composition)

        // "**" matches layers at any depth, and the name match ignores case.
        val brandLayers = resolveKeyPath(KeyPath("**"))
            .filter { it.keysToString().contains("-Brand-Highlight", ignoreCase = true) }

        // Assign the defaultColor to all Brand Highlight layers:
        brandLayers.forEach { layer ->
            addValueCallback(
                layer,
                LottieProperty.COLOR,
                LottieValueCallback(defaultColor),
            )
            // Both fill and stroke colors are overridden so a highlight layer is recolored
            // whichever it uses.
            addValueCallback(
                layer,
                LottieProperty.STROKE_COLOR,
                LottieValueCallback(defaultColor),
            )
        }

        resetIfCleared()
    }

    override fun setProgress(progress: Float) {
        super.setProgress(progress)
        resetIfCleared()
    }

    override fun setRepeatCount(count: Int) {
        super.setRepeatCount(count)
        resetIfCleared()
    }
}
