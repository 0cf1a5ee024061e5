/*
 * Supplies a ViewPager with one center-cropped ImageView per URL in photoUrls, each loaded through
 * Glide. Each page view also serves as the page's key object, so isViewFromObject is a plain
 * identity check. A tap on any page is passed to the listener's onPhotoClicked.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.viewer.ImageViewerActivity
import com.bumptech.glide.Glide

class ClickablePagerAdapter(
        val context: Context,
        val listener : ImageViewerActivity,
) : PagerAdapter() {
    var photoUrls = listOf<String>()

    override fun getCount(): Int {
        return photoUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as ImageView
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(photoUrls[position]).into(imageView)
        val parent = container as ViewPager
        parent.addView(imageView, 0)
        imageView.setOnClickListener {
            listener.onPhotoClicked()
        }
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The as? cast turns a key that is not an ImageView into a no-op. The click listener is
        // cleared so the removed view stops calling back into the activity.
        val imageView = `object` as? ImageView ?: return
        imageView.setOnClickListener(null)
        container.removeView(imageView)
    }

}
