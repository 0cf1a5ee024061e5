/*
 * Paints the launch card from LauncherViewModel's state. addObservers routes each emitted
 * ImageStrategy to setupUI, which redraws the bound card. A CardsRepository value shows a bundled
 * background and logo. A BindingHolder value loads a remote image with Glide over a seller
 * highlight color.
 */
package fi.melranex.ui.splash

import android.graphics.Color
import androidx.core.content.ContextCompat
import binding.HomeSetupViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.ImageCardBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import kotlin.LazyThreadSafetyMode
import launcher.BindingHolder
import launcher.CardsRepository
import launcher.ImageStrategy
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui3.BasePresenterFragment
import util.BindingUtils

class LauncherFragment : BasePresenterFragment<HomeSetupViewModel>(R.layout.launcher_fragment) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race between threads.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LauncherViewModel>()
    }

    override fun addObservers(flows: FlowsHandler) {
        flows.observe(::setupUI, viewModel.state)
    }

    private fun setupUI(strategy: ImageStrategy?) {
        // The binding from bindingHolder is cast to ImageCardBinding, so the layout's binding must
        // be of that type.
        with(bindingHolder.get() as ImageCardBinding) {
            when (strategy) {
                // Nothing is shown until the assets were observed.
                null -> Unit
                is CardsRepository -> {
                    container.setBackgroundResource(R.drawable.view_card_image_container_offering_bg)
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(imageView.context, R.drawable.melranex_logo)
                    )
                }
                is BindingHolder -> {
                    // This reads the "highlight" entry of the seller colors and falls back to
                    // app_highlight_color when the map or key is missing. Color.parseColor throws
                    // IllegalArgumentException on an unparseable string.
                    val color = BindingUtils.toColorMap(strategy.colors)?.get("highlight")?.let { color -> Color.parseColor(color) }
                        ?: ContextCompat.getColor(requireContext(), R.color.app_highlight_color)
                    container.setBackgroundColor(color)
                    // Glide.with(fragment) ties the request to this fragment's lifecycle, and
                    // DiskCacheStrategy.ALL caches both the source image and the transformed
                    // image.
                    Glide.with(this@LauncherFragment).load(strategy.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView)
                }
            }
        }
    }

    override fun onPresenterReady(presenter: HomeSetupViewModel) {
        with(presenter as ImageCardBinding) {
            // Reading viewModel here only forces its lazy creation, and the value is discarded.
            viewModel
        }
    }
}
