/*
 * Builds CommonFrameLayout from Robolectric attribute sets and checks two things: how its ratio
 * and percent attributes set the measured size, and that construction rejects an unknown ripple
 * shape value.
 */
package fi.melranex.refactor.ui.widget.common

import android.view.View.MeasureSpec
import fi.melranex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The screens' cards and photos size themselves through these attributes.
@RunWith(RobolectricTestRunner::class)
class CommonFrameLayoutTest {
    /**
     * Values are given as strings, as an inflated layout would supply them. Each pair holds an
     * attr id and its value.
     */
    private fun layout(vararg attrs: Pair<Int, String>): CommonFrameLayout {
        val set = Robolectric.buildAttributeSet()
        attrs.forEach { (id, value) -> set.addAttribute(id, value) }
        return CommonFrameLayout(RuntimeEnvironment.getApplication(), set.build())
    }

    private fun CommonFrameLayout.measured(width: Int, height: Int): Pair<Int, Int> {
        // The width spec is always EXACTLY. The height spec is passed through unchanged, so each
        // test picks the height mode.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height)
        return measuredWidth to measuredHeight
    }

    @Test
    fun ratioAndPercentSetTheMeasuredSize() {
        val ratio = layout(R.attr.ratioWidth to "16", R.attr.ratioHeight to "9", R.attr.ratioOrientation to "0")
        // An exact width of 160 with ratio 16:9 and an unspecified height gives a height of 160 *
        // 9 / 16 = 90.
        assertEquals(160 to 90, ratio.measured(160, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)))

        val half = layout(R.attr.widthPercent to "0.5")
        // A widthPercent of 0.5 turns the exact 200 into 100, while the exact height of 50 is
        // kept.
        assertEquals(100 to 50, half.measured(200, MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY)))
    }

    @Test
    fun unknownRippleShapeIsRefused() {
        // The constructor itself throws for a rippleShape value of 7.
        assertThrows(IllegalArgumentException::class.java) { layout(R.attr.rippleShape to "7") }
    }
}
