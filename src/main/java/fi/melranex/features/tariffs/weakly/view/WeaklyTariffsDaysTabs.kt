package fi.melranex.features.tariffs.weakly.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import androidx.core.view.doOnAttach
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBaseBinding
import fi.melranex.core.util.tickerFlow
import fi.melranex.refactor.ui.widget.common.CommonDrawableState
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout
import fi.melranex.refactor.ui.widget.common.CommonText
import java.time.DayOfWeek
import java.time.LocalDate
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.findLifecycleOwner
import tariffs.weakly.ui.DayOfWeekAdapter

class WeaklyTariffsDaysTabs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CommonLinearLayout(context, attrs, 0) {
    val binding = TabPagerBaseBinding.inflate(LayoutInflater.from(context), this, true)
    private var tabLabels = emptyList<String>()
    /**
     * bindTab casts each tab's customView to CommonLinearLayout and its first child to CommonText;
     * any other tab layout throws.
     */
    private val tabMediator = TabLayoutMediator(binding.tabs, binding.pager, ::bindTab)

    private var today = LocalDate.now().dayOfWeek
    val defaultTab: DayOfWeek get() = today

    init {
        val tabsListener = object : TabLayout.OnTabSelectedListener {
            // Selection and unselection both rebind, so the label and the current-day state are
            // refreshed on either change.
            override fun onTabSelected(tab: TabLayout.Tab) {
                bindTab(tab, tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                bindTab(tab, tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
        orientation = VERTICAL
        binding.tabs.addOnTabSelectedListener(tabsListener)

        // Re-evaluate the current day once per day
        doOnAttach {
            tickerFlow(DurationUnit.DAYS)
                .onEach { setToday(LocalDate.now().dayOfWeek) }
                .launchIn(findLifecycleOwner())
        }
    }

    fun setTabs(tabs: List<String>) {
        // Identical labels skip the rebuild, so the tabs and their selection are not reset.
        if (tabLabels == tabs) {
            return
        }
        tabLabels = tabs

        doOnAttach {
            with(binding.tabs) {
                tabMediator.apply {
                    // TabLayoutMediator.attach throws if the mediator is already attached, so it
                    // detaches first; detaching an unattached mediator does nothing.
                    detach()
                    removeAllTabs()

                    repeat(tabLabels.size) {
                        newTab()
                    }

                    attach()
                }
                refreshSelection()
            }
        }
    }

    private fun setToday(dayOfWeek: DayOfWeek) {
        today = dayOfWeek
        with(binding.tabs) {
            repeat(tabCount) {
                getTabAt(it)?.run { bindTab(this, position) }
            }
            refreshSelection()
        }
    }

    fun bindTab(tab: TabLayout.Tab, position: Int) {
        with(tab) {
            (customView as CommonLinearLayout).apply {
                (children.first() as CommonText).run {
                    // Throws if there are more tabs than labels.
                    val label = tabLabels[position]
                    if (text != label) {
                        text = label
                    }
                }
                // A tab position is matched against the day ordinal, so position 0 is Monday.
                val selected = today.ordinal == position
                customStateHolder.updateStates(selected, CommonDrawableState.Current)
                refreshDrawableState()
            }
        }
    }

    var adapter: DayOfWeekAdapter?
        get() = binding.pager.adapter as? DayOfWeekAdapter
        set(value) {
            binding.pager.adapter = value
        }

    fun refreshSelection() {
        binding.tabs.run {
            // If there are fewer tabs than today's ordinal, the selection is left unchanged.
            val tab = getTabAt(today.ordinal)
            if (tab != null) {
                selectTab(tab, true)
            }
        }
    }
}
