/*
 * Checks that the adapter gives each cell the view type registered for its exact class, and that a
 * cell of any other class fails with the adapter's name in the message.
 */
package adapters

import android.os.Parcel
import fi.melranex.refactor.ui.binderadapter.BinderAdapter.BinderNotImplementedException
import fi.melranex.refactor.ui.binderadapter.BinderCell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The app's lists show their rows through a BinderAdapter.
@RunWith(RobolectricTestRunner::class)
class BinderAdapterTest {
    /**
     * The parcel members stay empty, since the adapter only needs the cell's class and key here.
     */
    private open class TextCell(override val key: Any) : BinderCell {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    private class IconCell(key: Any) : TextCell(key)

    @Test
    fun eachRegisteredCellClassHasItsOwnViewTypeAndAnotherClassFails() {
        val adapter = BinderAdapter("stations")
        BinderAdapter.addBinder(adapter, 1, TextCell::class.java) { _, _ -> }
        BinderAdapter.addBinder(adapter, 2, IconCell::class.java) { _, _ -> }
        /**
         * The third cell is an anonymous subclass of TextCell, so it matches neither registered
         * class.
         */
        BinderAdapter.submitCells(adapter, listOf(IconCell("a"), TextCell("b"), object : TextCell("c") {}))

        assertEquals(2, adapter.getItemViewType(0))
        assertEquals(1, adapter.getItemViewType(1))
        val error = assertThrows(BinderNotImplementedException::class.java) { adapter.getItemViewType(2) }
        /**
         * The name passed to the constructor starts the error message.
         */
        assertTrue(error.message!!.startsWith("stations:"))
    }
}
