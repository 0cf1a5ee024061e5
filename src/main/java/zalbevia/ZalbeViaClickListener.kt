package zalbevia

import android.view.View

import app.databinding.FormFieldsBinding
import app.ui.helpers.setVisibleOrInvisible

import kotlin.jvm.internal.Ref

// Plays the checkbox animation on click.
class ZalbeViaClickListener(
    val wasStarted: Ref.BooleanRef,
    val binding: FormFieldsBinding)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        // Clicks are ignored while an animation runs. ZalbeViaRunnable clears the
        // flag.
        if (!wasStarted.element) {
            wasStarted.element = true
            binding.animation.setVisibleOrInvisible(true)
            binding.checkBox.setVisibleOrInvisible(false)
            // An enabled checkbox plays the animation backwards at three times speed.
            // Otherwise it plays forwards at normal speed.
            val speed = if (binding.enabled == true) -3f else 1f
            binding.animation.speed = speed
            binding.animation.progress = 0f
            binding.animation.playAnimation()
        }
    }
}
