package tariffs.weakly.ui

import androidx.fragment.app.Fragment
import pager.FragmentPagesAdapter
import java.time.DayOfWeek

class DayOfWeekAdapter(fragment: Fragment) : FragmentPagesAdapter(fragment) {

    /**
     * Seven pages in enum order, Monday first.
     */
    private val dayOfWeeks: List<DayOfWeek> = enumValues<DayOfWeek>().toList()

    override fun getItemCount(): Int = dayOfWeeks.size

}
