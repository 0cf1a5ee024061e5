/*
 * Full-window image viewer: onCreate inflates the layout, links the page indicator to the pager
 * and attaches the adapter, so the adapter must be assigned before the viewer is first shown. The
 * close button dismisses it, and onPhotoClicked only shows it.
 */
package app.viewer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import app.adapter.ImageUrlPagerAdapter
import fi.melranex.R
import fi.melranex.customview.ViewPagerCustom
import me.relex.circleindicator.CircleIndicator
import ui.layout.BaseActivity

/**
 * Dialogi kuvien katseluun.
 */
class ImageViewerActivity constructor(context: Context?, dialogTheme: Int) :
    BaseActivity(context, dialogTheme) {
    lateinit var closeButton: ImageButton
    lateinit var viewPager: ViewPagerCustom
    lateinit var indicator: CircleIndicator

    /**
     * Sivuttimen adapteri.
     */
    var adapter: ImageUrlPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_viewer)
        window?.setLayout(-1, -1)
        window?.setFlags(1024, 1024)
        closeButton = findViewById<View>(R.id.imageviewer_closebutton) as ImageButton
        viewPager = findViewById<View>(R.id.imageviewer_viewpager) as ViewPagerCustom
        indicator = findViewById<View>(R.id.imageviewer_indicator) as CircleIndicator
        indicator.setViewPager(viewPager)
        viewPager.setAdapter(adapter)
        // The indicator listens for adapter data changes so that its dots follow the page count.
        if (adapter != null) run { adapter!!.registerDataSetObserver(indicator.dataSetObserver) }
        // With exactly one page the indicator is hidden; the count is checked only here, at
        // creation.
        if (adapter != null && adapter!!.count == 1) {
            indicator.visibility = View.GONE
        }
        closeButton.setOnClickListener { v: View? -> dismiss() }
    }

    /** A photo of the station's pager was tapped: the viewer opens. */
    fun onPhotoClicked() = show()

    companion object {
        const val INITIAL_PAGE = 0
    }
}
