package zalbevia

import androidx.core.content.res.ResourcesCompat

import app.databinding.BaseCheckboxBinding
import app.timer.ui.AnimatorCallbacks

import clicklistener.ClickDispatcher

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath

import fi.melranex.R

import kotlin.jvm.internal.Ref

object ZalbeViaSetup {

    fun setupCheckbox(
        binding: BaseCheckboxBinding,
        onToggled: ((Boolean) -> Unit)?
    ) {
        // This flag is shared by the animator callbacks and the click dispatcher. It stops a click
        // from restarting an animation that is still playing.
        val wasStarted = Ref.BooleanRef()
        binding.zalbeVia.apply {
            addAnimatorListener(
                AnimatorCallbacks(
                    binding = binding,
                    wasStarted = wasStarted,
                    onToggled = onToggled
                )
            )
            // The color is resolved once, with no theme. Later theme changes are not picked up.
            val color = ResourcesCompat.getColor(binding.root.resources, R.color.top_shade_color, null)
            // Tint every layer of the animation with the given color
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                SimpleColorFilter(color)
            }
        }

        // Action 8 falls through to ClickDispatcher's else branch, which runs the checkbox
        // animation.
        binding.root.setOnClickListener(ClickDispatcher(8, wasStarted, binding))
    }
}
