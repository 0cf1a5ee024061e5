package fi.melranex.ui.common.dialog

import Y.Presenter
import android.content.DialogInterface
import android.os.Bundle
import android.view.animation.AlphaAnimation
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import fi.melranex.core.data.FlowsHandler
import app.databinding.DialogBinding
import app.ui3.ControlledFragment

class SolidLoadingDialogFragment : ControlledFragment(R.layout.solid_loading_dialog_fragment) {
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SolidLoadingViewModel::class.java]
    }

    private val progressAnimation by lazy {
        imageRes(R.raw.anim_solid_loading_spinner)
    }
    private val loadingAnimation by lazy {
        imageRes(R.raw.anim_solid_loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after the call, so it stays in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_AnimatedDialog)
        // Starts non-cancelable; only an emission from viewModel.isCancelable lets back press or
        // outside touch dismiss it.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onDismiss()
    }

    override fun FlowsHandler.addObservers() {
        viewModel.isCancelable launchDefault { isCancelable ->
            this@SolidLoadingDialogFragment.isCancelable = isCancelable
        }
        viewModel.loadingFlow launchDefault {
            controller.current<DialogBinding>().subtitle.startAnimation(
                AlphaAnimation(
                    0f, 1f
                ).apply {
                    duration = 150L
                    // Keeps the subtitle fully opaque after the 150 ms fade instead of reverting
                    // to its pre-animation state.
                    fillAfter = true
                }
            )
        }
        viewModel.progressFlow launchDefault {
            controller.current<DialogBinding>().animationView.apply {
                // Plays the progress animation once, replacing the infinite loop set in
                // onPresenterReady.
                repeatCount = 0
                setAnimation(progressAnimation)
                // Tints every layer of the animation
                val tint = ResourcesCompat.getColor(context.resources, R.color.loading_animation_tint_finished, null)
                addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { SimpleColorFilter(tint) }
                // Restarts from the first frame rather than wherever the previous animation
                // stopped.
                setProgress(0F)
                playAnimation()
            }
        }
    }

    override fun onPresenterReady(presenter: Presenter) {
        // Throws ClassCastException unless the presenter is a DialogBinding; the smart cast lets
        // the lines below use it directly.
        presenter as DialogBinding
        presenter.model = viewModel
        presenter.background.setBackgroundColor(
            ResourcesCompat.getColor(presenter.background.context.resources, viewModel.loadingColor, null)
        )
        presenter.animationView.apply {
            setAnimation(loadingAnimation)
            repeatCount = LottieDrawable.INFINITE
            // Tints every layer of the animation
            val tint = ResourcesCompat.getColor(context.resources, R.color.loading_animation_tint, null)
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { SimpleColorFilter(tint) }
            playAnimation()
        }
        presenter.title.startAnimation(
            AlphaAnimation(0f, 1f).apply {
                duration = 150L
                fillAfter = true
            }
        )
    }
}
