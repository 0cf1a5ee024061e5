/*
 * Runs the BrasaRo add screen on a BasePresenterFragment, which takes a numeric layout id. Once
 * the presenter is ready, the binding gets the view model and the included section shows only its
 * second button. That button and the second and third rows each get a BrasaRoClickListener with
 * their own index, 0, 1 or 2, and then the view model refreshes. Two flows are observed: the
 * loading flow starts or clears an animation on the first row, and a true error value asks the
 * view model to show its error.
 */
package fi.melranex.features.profile.brasaro

import android.view.View
import android.view.animation.Animation
import app.brasaro.AnimationLoader
import app.brasaro.BrasaRoAddState as BrasaRoAddViewModel
import fi.melranex.core.data.FlowsHandler
import app.databinding.FragmentBrasaRoAddBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.BasePresenterFragment

class BrasaRoAddFragment :
    BasePresenterFragment<FragmentBrasaRoAddBinding>(2131558526) {

    /**
     * The lazy block calls AnimationLoader once, on first use, and every later loading phase
     * reuses that same Animation.
     */
    private val animation: Animation by lazy(AnimationLoader(this))
    val viewModel by viewModel<BrasaRoAddViewModel>()

    override fun addObservers(handler: FlowsHandler) {
        handler.launchDefault({ isVisible: Boolean ->
            val section = presenter.binding.firstRow
            if (isVisible) {
                // A repeated true does not restart a running animation. clearAnimation on false
                // sets the view's animation back to null, so the next true attaches and starts it
                // again.
                if (section.animation == null) {
                    section.animation = animation
                    section.animation.start()
                }
            } else {
                section.clearAnimation()
            }
        }, viewModel.loadingFlow)
        handler.launchDefault({ error: Boolean ->
            if (error) {
                viewModel.showError()
            }
        }, viewModel.errorFlow)
    }

    override fun onPresenterReady(binding: FragmentBrasaRoAddBinding) {
        with(binding) {
            settingsModel = viewModel
            with(includedSection) {
                firstButton.visibility = View.GONE
                with(secondButton) {
                    visibility = View.VISIBLE
                    setOnClickListener(BrasaRoClickListener(this@BrasaRoAddFragment, 0))
                }
            }
            secondRow.setOnClickListener(BrasaRoClickListener(this@BrasaRoAddFragment, 1))
            thirdRow.setOnClickListener(BrasaRoClickListener(this@BrasaRoAddFragment, 2))
            // Runs after all listeners are attached, once per presenter-ready call.
            viewModel.refresh()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
