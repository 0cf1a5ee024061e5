/*
 * Pages through all seven weekdays in DayOfWeek order, so position 0 is Monday and position 6
 * Sunday, giving each page its own WeeklyTariffsFragment that carries its day as an argument.
 */
package tariffs.weakly.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPagesAdapter
import java.time.DayOfWeek

class DayOfWeekAdapter(fragment: Fragment) : FragmentPagesAdapter(fragment) {

    private val dayOfWeeks: List<DayOfWeek> = enumValues<DayOfWeek>().toList()

    override fun getItemCount(): Int = dayOfWeeks.size

    /** Each page is the day's tariffs, read by WeeklyTariffsFragment under "dayOfWeekKey". */
    override fun createFragment(position: Int): Fragment =
        WeeklyTariffsFragment().apply { arguments = bundleOf("dayOfWeekKey" to dayOfWeeks[position]) }

}
