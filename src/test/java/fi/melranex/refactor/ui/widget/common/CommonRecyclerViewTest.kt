package fi.melranex.refactor.ui.widget.common

import adapters.BinderAdapter
import android.os.Parcel
import fi.melranex.refactor.ui.binderadapter.BinderCell
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The screens' lists keep their rows when a screen hands the list a new BinderAdapter.
@RunWith(RobolectricTestRunner::class)
class CommonRecyclerViewTest {
    private class Cell(override val key: Any) : BinderCell {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    @Test
    fun aNewBinderAdapterTakesOverTheCurrentCells() {
        // As a layout inflates it: with attributes, so it makes its own layout manager.
        val list = CommonRecyclerView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val cells = listOf(Cell("a"), Cell("b"))
        BinderAdapter.submitCells(list.adapter as BinderAdapter, cells)

        val next = BinderAdapter("next")
        list.adapter = next

        assertEquals(cells, next.currentList)
    }
}
