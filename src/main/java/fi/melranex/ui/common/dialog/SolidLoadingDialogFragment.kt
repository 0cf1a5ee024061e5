/*
 * Shows a frameless loading dialog with a looping, tinted animation and a fading-in title once its
 * binding is ready, then reacts to two view-model flows. A loading event fades in the subtitle,
 * and a progress event swaps in a single-play spinner animation with the finished tint, started
 * from the beginning. Dismissal is passed on to the view model after the base handling.
 */
package fi.melranex.ui.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import fi.melranex.core.data.FlowsHandler
import app.databinding.DialogBinding
import app.ui3.ControlledFragment
import fi.melranex.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SolidLoadingDialogFragment : ControlledFragment<DialogBinding>(R.layout.solid_loading_dialog_fragment) {
    private val viewModel by viewModel<SolidLoadingViewModel>()

    private val progressAnimation by lazy {
        imageRes(R.raw.anim_solid_loading_spinner)
    }
    private val loadingAnimation by lazy {
        imageRes(R.raw.anim_solid_loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_AnimatedDialog)
        // Starts as non-cancelable; addObservers later replaces this with the view model's
        // isCancelable value.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDismiss()
    }

    /** The raw animation [res], as the animation view plays it. */
    private fun imageRes(res: Int): Int = res

    override fun addObservers(flowsHandler: FlowsHandler): Unit = with(flowsHandler) {
        isCancelable = viewModel.isCancelable
        viewModel.loadingFlow.launchDefault {
            binding.subtitleText.startAnimation(
                AlphaAnimation(
                    0f, 1f
                ).apply {
                    duration = 150L
                    // fillAfter keeps the subtitle fully opaque after the 150 ms fade instead of
                    // reverting to its pre-animation alpha.
                    fillAfter = true
                }
            )
        }
        viewModel.progressFlow.launchDefault {
            binding.animationView.apply {
                // Zero repeats replaces the INFINITE count set in onPresenterReady, so the spinner
                // plays once.
                repeatCount = 0
                setAnimation(progressAnimation)
                // Tints every layer of the animation
                val tint = ResourcesCompat.getColor(context.resources, R.color.loading_animation_tint_finished, null)
                addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { SimpleColorFilter(tint) }
                // Rewinds to the first frame so the spinner starts from the beginning.
                setProgress(0F)
                playAnimation()
            }
        }
    }

    override fun onPresenterReady(presenter: DialogBinding) {
        presenter.setModel(viewModel)
        // The background colour comes from the view model's loadingColor resource ID, resolved
        // against the frame's own resources.
        presenter.frame.setBackgroundColor(
            ResourcesCompat.getColor(presenter.frame.context.resources, viewModel.loadingColor, null)
        )
        presenter.animationView.apply {
            setAnimation(loadingAnimation)
            repeatCount = LottieDrawable.INFINITE
            // Tints every layer of the animation
            val tint = ResourcesCompat.getColor(context.resources, R.color.loading_animation_tint, null)
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { SimpleColorFilter(tint) }
            playAnimation()
        }
        presenter.titleText.startAnimation(
            AlphaAnimation(0f, 1f).apply {
                duration = 150L
                fillAfter = true
            }
        )
    }
}
