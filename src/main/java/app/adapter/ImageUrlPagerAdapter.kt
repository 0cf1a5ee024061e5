/*
 * Builds one full-size ViewPager page per URL: a ZoomImageView that fills the container and is
 * loaded by Glide with FIT_CENTER, so the whole image stays visible. The returned view is itself
 * the page key, which isViewFromObject compares by identity and destroyItem removes from the
 * pager.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.timer.ui.ZoomImageView
import com.bumptech.glide.Glide

/**
 * imageUrls is fixed at construction, so the page count and every position index come from that
 * one list.
 */
class ImageUrlPagerAdapter(val context: Context, val imageUrls: List<String>) : PagerAdapter() {

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as ImageView
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ZoomImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        Glide.with(context).load(imageUrls[position]).into(imageView)

        val parent = container as ViewPager
        parent.addView(imageView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))

        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val imageView = `object` as ImageView
        val parent = container as ViewPager
        parent.removeView(imageView)
    }
}
