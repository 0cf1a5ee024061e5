/*
 * Sets up a checkbox row once. The animation gets an animator listener and a single tint color,
 * and the row gets a click listener. Both listeners share one BooleanRef, so they read and write
 * the same started flag.
 */
package zalbevia

import androidx.core.content.res.ResourcesCompat

import app.databinding.FormFieldsBinding


import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath

import fi.melranex.R

import kotlin.jvm.internal.Ref

object ZalbeViaSetup {

    fun setupCheckbox(
        binding: FormFieldsBinding,
        onToggled: ((Boolean) -> Any?)?
    ) {
        // The flag starts false and is created again on each call, so each row keeps its own flag.
        val wasStarted = Ref.BooleanRef()
        binding.animation.apply {
            addAnimatorListener(
                ZalbeViaAnimatorListener(
                    binding = binding,
                    wasStarted = wasStarted,
                    onToggled = onToggled
                )
            )
            // The color is resolved once with no theme, and the callback returns a new filter
            // built from that same color each time it is asked.
            val color = ResourcesCompat.getColor(binding.root.resources, R.color.top_shade_color, null)
            // Tint every layer of the animation with the given color
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
                SimpleColorFilter(color)
            }
        }

        binding.root.setOnClickListener(ZalbeViaClickListener(wasStarted, binding))
    }
}

/** [ZalbeViaSetup.setupCheckbox] on the checkbox row itself, as the privacy screen calls it. */
fun FormFieldsBinding.setupCheckbox(onToggled: ((Boolean) -> Any?)?) = ZalbeViaSetup.setupCheckbox(this, onToggled)
