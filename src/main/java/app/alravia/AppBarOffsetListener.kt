/*
 * Reacts to app bar scrolling by resizing the header image, cross-fading the expanded and
 * collapsed headers, and fading and scaling the title and its neighbours. Each callback derives
 * the visible height as the bar height minus the offset magnitude. That height then drives a title
 * fraction that sets all later alphas, the title scale and the title padding. The fragment's
 * binding is read on every call, so callbacks after the view is gone do nothing.
 */
package app.alravia

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import fi.melranex.features.alravia.PublicFragment
import kotlin.math.abs

public class AppBarOffsetListener(private val fragment: PublicFragment) : AppBarLayout.OnOffsetChangedListener {
    private var lastFraction = 0f
    /**
     * Last offset received, or null until the first callback.
     */
    var offset: Int? = null

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        val binding = fragment.binding ?: return
        this.offset = offset

        val newHeight = appBarLayout.height - abs(offset)
        val density = fragment.resources.displayMetrics.density
        val image = binding.imageContainer
        val layoutParams = image.layoutParams as CollapsingToolbarLayout.LayoutParams

        // An unchanged image height ends the call early, which also skips every alpha update
        // below.
        if (layoutParams.height == newHeight) return

        // Target image height is a 16:9 frame of the bar width, e.g. width 1080 gives 607.5; the
        // image shrinks with the bar only down to that height.
        val imageHeight = appBarLayout.width * 9f / 16f
        if (newHeight >= imageHeight) {
            layoutParams.height = newHeight
            image.layoutParams = layoutParams
        }

        // Example: header 100 px and offset -150 give alpha 0.25; offset -250 gives -0.25, so the
        // collapsed header gets 0.25 and takes over visibility.
        val alpha = 1 - (abs(offset) / (binding.header.height * 2F))
        binding.expandedHeader.alpha = alpha
        binding.collapsedHeader.alpha = -alpha

        when {
            alpha < 0 -> {
                binding.expandedHeader.visibility = View.GONE
                binding.collapsedHeader.visibility = View.VISIBLE
            }
            else -> {
                binding.expandedHeader.visibility = View.VISIBLE
                binding.collapsedHeader.visibility = View.GONE
            }
        }

        // Zero while the bar is at least image height; e.g. height 486 against 607.5 gives 0.2,
        // rising toward 1 as it collapses.
        val fraction = 1F - newHeight / imageHeight
        val titleAlpha = when {
            // Guards the division above, which yields NaN or infinity when the width is zero.
            imageHeight == 0F -> 1F
            else -> fraction.coerceAtLeast(0F)
        }
        binding.titleOverlay.alpha = titleAlpha

        // The remaining work is skipped when the title fraction has not changed since the last
        // call.
        if (lastFraction == titleAlpha) return
        lastFraction = titleAlpha

        // The chips and status fade out completely once the title fraction reaches one third.
        val bottomAlpha = (1 - 3 * titleAlpha).coerceAtLeast(0F)
        binding.chipsView.alpha = bottomAlpha
        binding.statusView.alpha = bottomAlpha

        // Title grows from 1x to 1.5x, top padding from 14 to 21 dp and bottom padding from 8 to
        // 23 dp as the fraction goes from 0 to 1.
        val scaleX = 1F + 0.5F * titleAlpha
        val scaleY = scaleX
        val title = binding.titleText

        title.textScaleX = scaleX
        title.scaleY = scaleY
        title.setPaddingRelative(
            title.paddingStart,
            ((14 + titleAlpha * 7) * density).toInt(),
            title.paddingEnd,
            ((8 + titleAlpha * 15) * density).toInt(),
        )

        binding.subtitleView.alpha = 1F - bottomAlpha
    }
}
