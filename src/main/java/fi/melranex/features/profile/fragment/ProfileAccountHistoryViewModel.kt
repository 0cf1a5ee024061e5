/*
 * Drives a monthly history chart and the session list below it on a profile screen.
 * updateChartData sorts the incoming months, trims or pads them to a usable range, sets the screen
 * state and calls refreshChart. refreshChart splits the months into a past line and a
 * present-and-future line, sizes the y axis, limits the visible range and pans the viewport. A tap
 * reaches onValueSelected, which publishes the picked Item into selectedPoint, recolors the
 * highlight icons, and then either shows the empty list state or launches a coroutine with that
 * month's bounds in seconds. monthlyItems, selectedEntry and the weak fragment reference are the
 * state these calls share, so the chart methods return early until monthlyItems holds data and the
 * fragment is still reachable.
 */
package fi.melranex.features.profile.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import com.github.mikephil.charting.components.YAxis.AxisDependency
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet.Mode

import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler

import app.databinding.ProfileAccountHistoryBinding

import fi.melranex.R
import fi.melranex.features.odometer.OdometerLogic as OdometerManager
import fi.melranex.features.ixretra.HomeLogic as IxreTraSource
import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment.States
import fi.melranex.features.profile.fragment.`ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$ChartMode` as ChartMode
import fi.melranex.refactor.ui.attachable.NavigationViewModel as Navigator
import fi.melranex.refactor.utils.FragmentCoroutines
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser as GetTotalOrSessionPrice
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveMonthlyStats as ChargerSource

import history.*

import mapping.ItemFieldFlow

import presentation.LabelAxisFormatter
import presentation.SelectionFlow
import chargehistory.ChartAxisFormatter as ValueAxisFormatter

import homecharger.HomeChargerCalls as SessionDataSource

import util.DateUtils
import app.ui.helpers.PriceFormatter

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.j
import kotlinx.coroutines.flow.t_2

/**
 * The fragment is held only through a WeakReference, so this object does not keep it alive; each
 * method that touches the chart or the adapter re-reads the reference and stops when it comes back
 * null.
 */
class ProfileAccountHistoryViewModel(
    fragment: ProfileAccountHistoryFragment,
    odometerManager: OdometerManager,
    val ixreTraSource: IxreTraSource,
    val context: Context,
    getTotalOrSessionPrice: GetTotalOrSessionPrice,
    val settings: SessionDataSource,
    val chargerSource: ChargerSource,
    val navigate: Navigator,
    priceFormatter: PriceFormatter,
) : z3.d_2, CoroutineLauncher by createFlowsHandler() {

    val mapper = priceFormatter
    val fragmentRef = WeakReference(fragment)
    /**
     * Read once when the object is built and compared by exact equality, so a locale of "fi"
     * without the "FI" country, or with a variant, does not count as Finnish.
     */
    val isFinnish = Locale.getDefault() == Locale("fi", "FI")

    val states = Yb.h_2.c(States.Loading)
    val chartMode = Yb.h_2.c(ChartMode.Energy)
    /**
     * The Item behind the highlighted month, null until a point is picked; the ItemFieldFlow and
     * SelectionFlow values below, plus spent and unitLabel, are all built from it.
     */
    val selectedPoint: t_2<Item?> = Yb.h_2.c(null)
    val selectedDate = Yb.h_2.c("")

    val hasData = SelectionFlow(selectedPoint, this, 0).asState(false)

    val dateLabel = ItemFieldFlow(selectedPoint, 3).asState("")

    val spent = com.bumptech.glide.d_2.f(
        selectedPoint,
        getTotalOrSessionPrice.observeUser(),
        `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$spent$1`(this, null)
    ).asState("")

    val subtitle = ItemFieldFlow(selectedPoint, 4).asState("")

    val distance = ItemFieldFlow(selectedPoint, 5).asState(0f)

    val unitLabel = com.bumptech.glide.d_2.f(
        chartMode,
        selectedPoint,
        `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$unitLabel$1`(this, null)
    ).asState("")

    val mileageLabel = ItemFieldFlow(selectedPoint, 6).asState("")

    val loading = Yb.h_2.c(false)
    val noHistory = Yb.h_2.c(false)

    val hasEnergy = SelectionFlow(selectedPoint, this, 1).asState(false)

    val hasPrivate = SelectionFlow(selectedPoint, this, 2).asState(false)

    val mileageVisibleText = SelectionFlow(selectedPoint, this, 3).asState("")

    val mileageVisible = com.bumptech.glide.d_2.f(
        odometerManager.enabled,
        mileageVisibleText,
        `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$mileageVisible$1`(3, null)
    ).asState(false)

    val hasMileage = Yb.h_2.c(false)
    val hasOdometer = Yb.h_2.c(false)

    /**
     * The entry last picked by onValueSelected; while it is non-null, refreshChart skips its
     * initial pan and highlights this entry again instead of the default one.
     */
    var selectedEntry: Entry? = null

    /**
     * Starts empty, so refreshChart draws nothing until updateChartData stores a list sorted by
     * endDate; because refreshChart sorts the same way, an item's index here equals its entry's x
     * on the chart.
     */
    var monthlyItems: List<Item>? = emptyList()

    /**
     * Builds the short month label used both for the x-axis labels and for selectedDate.
     */
    fun formatMonth(item: Item): String {
        // The month with no charges that stands in for an empty history has only its end date
        var month = DateUtils.toCalendar(item.startDate ?: item.endDate)
            .getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) ?: ""

        if (isFinnish) {
            month = DateUtils.formatFinnish(month)
        }
        // Names longer than four characters are cut to three characters plus a dot, so a
        // seven-letter name becomes its first three letters and ".", while a four-letter name is
        // kept whole.
        if (month.length > 4) {
            month = month.substring(0, 3) + "."
        }
        return month
    }

    // Moves the highlight by the given number of months and centers the chart on it
    fun moveSelection(offset: Int) {
        val fragment = fragmentRef.get() ?: return
        val chart = (fragment.binding.get() as ProfileAccountHistoryBinding).chart ?: return
        val items = monthlyItems ?: return
        val item = selectedPoint.value ?: return
        // The target x is the selected Item's index plus offset; for example, an Item at index 3
        // with an offset of -1 targets x 2.0. If no data set has an entry at that x, nothing
        // happens.
        val xValue = items.indexOf(item).toFloat() + offset
        val dataSets = chart.lineData.i ?: return

        // Every data set is checked, and each one holding an entry at xValue gets its own
        // highlight and pan job. The last past month is repeated at the start of the future line,
        // so that x matches twice.
        dataSets.forEachIndexed { index, dataSet ->
            if ((dataSet as t3.f_2).a(xValue).isNotEmpty()) {
                chart.c(xValue, Float.NaN, index)
                val yAxisDependency = AxisDependency.LEFT
                val mViewPortHandler = chart.F
                val left = mViewPortHandler.b.left
                val top = mViewPortHandler.b.top
                val pts = B3.b_2.b(0.0, 0.0)
                chart.g(yAxisDependency).b(left, top, pts)
                val yRange = chart.l0.D / mViewPortHandler.j
                val start = xValue - chart.xAxis.D / mViewPortHandler.i / 2f
                val transformer = chart.g(yAxisDependency)
                val mAnimatorViewPortJob = y3.a_2.x.b() as y3.a_2
                mAnimatorViewPortJob.p = mViewPortHandler
                mAnimatorViewPortJob.q = start
                mAnimatorViewPortJob.r = yRange / 2f + 0f
                mAnimatorViewPortJob.s = transformer
                mAnimatorViewPortJob.t_3 = chart
                mAnimatorViewPortJob.v = pts.o.toFloat()
                mAnimatorViewPortJob.w = pts.p.toFloat()
                // The same job setup as the initial pan in refreshChart, but with a 150 ms
                // duration here instead of 700 ms.
                mAnimatorViewPortJob.u.setDuration(150L)
                val handler = chart.F
                if (handler.d > 0f && handler.c > 0f) {
                    chart.post(mAnimatorViewPortJob)
                } else {
                    chart.Q.add(mAnimatorViewPortJob)
                }
                B3.b_2.c(pts)
            }
        }
    }

    /**
     * Rebuilds the chart from monthlyItems. It clears the old highlight and data, builds three
     * data sets, sets the y-axis maximum and starts a 700 ms y animation. It then limits the
     * visible range, pans only when nothing is selected, and highlights either the kept selection
     * or the newest entry of the future line.
     */
    fun refreshChart() {
        val chart = fragmentRef.get()?.let { (it.binding.get() as ProfileAccountHistoryBinding).chart } ?: return
        val context = fragmentRef.get()?.context ?: return
        // Sorted by endDate so that the index used as x follows calendar order; a null or empty
        // list returns here, before anything on the chart has been cleared.
        val items = monthlyItems?.sortedBy { it.endDate }

        if (items.isNullOrEmpty()) return

        val labels = ArrayList<String>()

        // Clear the current highlight
        chart.onTouchListener.o = null
        chart.M = null
        chart.setLastHighlighted(null)
        chart.invalidate()

        val data = chart.data
        if (data != null) {
            data.i?.clear()
            data.a() // notify data changed
        }

        // Energy mode and the other mode each use their own pair of primary and highlight colors,
        // while futureColor and the transparent color are the same in both modes.
        val primaryColor = if (chartMode.value == ChartMode.Energy) {
            E.b_2.a(context, 2131099858)
        } else {
            E.b_2.a(context, 2131100548)
        }
        val highlightColor = if (chartMode.value == ChartMode.Energy) {
            E.b_2.a(context, 2131099857)
        } else {
            E.b_2.a(context, 2131099856)
        }

        val futureColor = E.b_2.a(context, 2131100922)
        val invisibleColor = E.b_2.a(context, android.R.color.transparent)

        // Both drawables come from the same id and are recolored separately: the active disc gets
        // primaryColor and the future disc gets futureColor.
        val circleActive = E.a_2.b(context, 2131232799) as? LayerDrawable
        val circleFuture = E.a_2.b(context, 2131232799) as? LayerDrawable
        (circleActive?.findDrawableByLayerId(R.id.monthly_chart_highlight_disc) as? GradientDrawable)
            ?.setColor(ColorStateList.valueOf(primaryColor))
        (circleFuture?.findDrawableByLayerId(R.id.monthly_chart_highlight_disc) as? GradientDrawable)
            ?.setColor(ColorStateList.valueOf(futureColor))
        val normalIcon = E.a_2.b(context, 2131232800)

        val entriesPreviousMonths = ArrayList<Entry>()
        val entriesPresentAndFutureMonths = ArrayList<Entry>()
        // Invisible entries that pad the x range of the chart
        val entriesSpecialHeightsBar = ArrayList<Entry>()
        var hasEntry = false
        entriesPreviousMonths.add(Entry(normalIcon, -1f))
        entriesPreviousMonths.add(Entry(normalIcon, -0.5f))

        // Each month becomes one entry at x equal to its index. Its height is energy divided by
        // 1000 or cost divided by 100, depending on the mode; for example, an energy of 25,000
        // gives 25 and a cost of 1,250 gives 12.5.
        items.forEachIndexed { index, item ->
            val latestValue = if (chartMode.value == ChartMode.Energy)
                item.energy / 1000
            else item.cost / 100
            val cur = Entry(index.toFloat(), latestValue.toFloat())

            // Icon rule: an entry whose n is 0 gets the plain icon, a month whose end date has
            // passed gets the active disc, and any other month gets the future disc.
            // updateHighlightColors applies the same rule.
            cur.p = when {
                cur.n == 0f -> normalIcon
                Date().after(DateUtils.parseDate(item.endDate)) -> circleActive
                else -> circleFuture
            }
            // Months whose end date is already past go to the past line; every other month goes to
            // the future line.
            if (Date().after(DateUtils.parseDate(item.endDate))) {
                entriesPreviousMonths.add(cur)
            } else {
                // Connect the future line to the last past entry
                if (!hasEntry && entriesPreviousMonths.isNotEmpty()) entriesPresentAndFutureMonths.add(
                    entriesPreviousMonths.last()
                )
                entriesPresentAndFutureMonths.add(cur)
                hasEntry = true
            }
            labels.add(index, formatMonth(item))
        }

        if (entriesPresentAndFutureMonths.isEmpty()) {
            // Fall back to the last past entry, nothing to draw without one
            if (entriesPreviousMonths.isNotEmpty()) entriesPresentAndFutureMonths.add(
                entriesPreviousMonths.last()
            ) else return
        }

        // Largest x among present and future entries, else among past ones; .q is the x value
        val maxPresentAndFutureEntry: Entry? =
            entriesPresentAndFutureMonths.maxByOrNull { it.q }

        // Because the fallback above guarantees at least one future-line entry, maxX comes from
        // that line. For example, months at x 0 to 5 give a maxX of 5, so the placeholder spans -1
        // to 5.5.
        val maxX = maxPresentAndFutureEntry?.q ?: entriesPreviousMonths
            .maxByOrNull { it.q }?.q ?: 0f

        entriesSpecialHeightsBar.add(Entry(-1f, 0f))
        entriesSpecialHeightsBar.add(Entry(maxX + 0.5f, 0f))

        // -- Set data --
        val setPreviousMonths = t3.f_2("data", entriesPreviousMonths).apply {
            this.e(primaryColor)
            this.k = true
            this.A = context.resources.getBoolean(2131034175)
            this.j = false
            this.I = false
            this.u = false
            this.v = false
            this.y = 255
            this.f(2f)
            this.E = B3.g_2.c(6f)
            this.F = B3.g_2.c(4f)
            this.x = highlightColor
            this.B = Mode.HORIZONTAL_BEZIER
            this.G = 0.13f
        }

        val setPresentAndFutureMonths = t3.f_2("dataFuture", entriesPresentAndFutureMonths).apply {
            this.e(futureColor)
            this.k = true
            this.A = context.resources.getBoolean(2131034175)
            this.j = false
            this.I = false
            this.u = false
            this.v = false
            this.y = 255
            this.f(2f)
            this.E = B3.g_2.c(6f)
            this.F = B3.g_2.c(4f)
            this.x = highlightColor
            this.B = Mode.HORIZONTAL_BEZIER
            this.G = 0.13f
        }

        // Invisible placeholder set
        val setSpecialHeightsEntries = t3.f_2("placeholder", entriesSpecialHeightsBar).apply {
            this.e(invisibleColor)
            this.f(0f)
            if (this.C == null) {
                this.C = ArrayList()
            }
            this.C.clear()
            this.C.add(0)
            this.e = false
            this.u = false
            this.v = false
            this.I = false
            this.j = false
        }

        // The order fixes each set's position: placeholder at 0, past line at 1, future line at 2.
        // The set index passed to chart.c, both in moveSelection and at the end of refreshChart,
        // follows this order.
        val dataSets = ArrayList<x3.b_2>().apply {
            add(setSpecialHeightsEntries)
            add(setPreviousMonths)
            add(setPresentAndFutureMonths)
        }

        val lineData = t3.e_2()
        lineData.a = -Float.MAX_VALUE
        lineData.b = Float.MAX_VALUE
        lineData.c = -Float.MAX_VALUE
        lineData.d = Float.MAX_VALUE
        lineData.e = -Float.MAX_VALUE
        lineData.f = Float.MAX_VALUE
        lineData.g = -Float.MAX_VALUE
        lineData.h = Float.MAX_VALUE
        lineData.i = dataSets
        lineData.a()
        chart.data = lineData

        // Round the axis maximum up
        val maxForGraph = Math.max(
            setPreviousMonths.p, setPresentAndFutureMonths.p
        ).let {
            // Worked values for the rounding: 1.3 gives 2, 7 gives 8 (the next even number), 10
            // stays 10, and 23 gives 30 (the next multiple of ten).
            when {
                it <= 2f -> 2f
                it <= 10f -> Math.ceil((it / 2f).toDouble()).toFloat() * 2f
                else -> 10f * Math.ceil((it / 10f).toDouble()).toFloat()
            }
        }

        val axisLeft = chart.axisLeft
        axisLeft.A = true
        axisLeft.B = maxForGraph
        axisLeft.D = Math.abs(maxForGraph - axisLeft.C)

        // The labels were added in index order, so the formatter's labels line up with the
        // entries' x values.
        chart.xAxis.g = LabelAxisFormatter(labels)
        chart.axisLeft.g = ValueAxisFormatter(chart, this)

        // Animate the y phase in
        val easing = q3.c_2.a
        val chartAnimator = chart.G
        val phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", 0f, 1f)
        phaseAnimator.interpolator = easing
        phaseAnimator.duration = 700
        phaseAnimator.addUpdateListener(chartAnimator.a)
        phaseAnimator.start()

        // Limit the visible x range to a sixth of the axis
        val barWidth = chart.v.D / 6f

        val lv = chart.F
        // For example, with chart.v.D at 11, barWidth is about 1.83 and both limits get that
        // value. A barWidth under 1 raises lv.g to 1, and a barWidth of exactly 0 sets lv.h to
        // Float.MAX_VALUE.
        val maxScale = if (barWidth != 0f) barWidth else Float.MAX_VALUE
        lv.g = if (barWidth < 1f) 1f else barWidth
        lv.h = maxScale
        lv.d(lv.a, lv.b)
        // This pan targets setPresentAndFutureMonths.r with a 700 ms job, which is posted or
        // queued under the same condition as in moveSelection.
        if (selectedEntry == null) {
            // Center the view on the present and future months
            val xPosition: Float = setPresentAndFutureMonths.r
            val yAxisDependency = AxisDependency.LEFT
            val left = lv.b.left
            val top = lv.b.top
            val pts = B3.b_2.b(0.0, 0.0)
            chart.g(yAxisDependency).b(left, top, pts)
            val start: Float = chart.l0.D / lv.j / 2f + 0f
            val transformer = chart.g(yAxisDependency)
            val mAnimatorViewPortJob = y3.a_2.x.b() as y3.a_2
            mAnimatorViewPortJob.p = lv
            mAnimatorViewPortJob.q = xPosition
            mAnimatorViewPortJob.r = start
            mAnimatorViewPortJob.s = transformer
            mAnimatorViewPortJob.t_3 = chart
            mAnimatorViewPortJob.v = pts.o.toFloat()
            mAnimatorViewPortJob.w = pts.p.toFloat()
            mAnimatorViewPortJob.u.setDuration(700L)
            val mViewPortHandler = chart.F
            if (mViewPortHandler.d > 0f && mViewPortHandler.c > 0f) {
                chart.post(mAnimatorViewPortJob)
            } else {
                chart.Q.add(mAnimatorViewPortJob)
            }
            B3.b_2.c(pts)
        }
        // A kept pick survives rebuilds; without one, the highest-x entry of the future line is
        // highlighted, and that entry is the newest month.
        val selectedEntry = this.selectedEntry ?: entriesPresentAndFutureMonths.lastOrNull()

        if (selectedEntry != null) {
            val previousEntry = this.selectedEntry
            val x = selectedEntry.q

            // Highlight the entry in the data set it belongs to
            val setLabel = when {
                previousEntry == null -> "dataFuture"
                entriesSpecialHeightsBar.any { it.q == x } -> "placeholder"
                entriesPreviousMonths.any { it.q == x } -> "data"
                else -> "dataFuture"
            }

            val y = selectedEntry.n
            val chartData = chart.data
            val sets = chart.data.i
            val setIndex = sets.indexOfFirst { setLabel == (it as t3.d_2).c }
            val setType = if (setIndex >= 0 && setIndex < sets.size) sets[setIndex] else null

            chart.c(x, y, chartData.i.indexOf(setType))
        }
    }

    /**
     * Handles a tap on a chart point. It maps the entry's x back to a month, publishes that Item
     * and its label, recolors the icons, and then either empties the list or starts loading the
     * month's sessions.
     */
    override fun onValueSelected(entry: Entry?) {
        if (entry == null) return
        val fragment = fragmentRef.get() ?: return
        val context = fragment.context ?: return
        val items = monthlyItems ?: return
        // The x value is truncated, so the placeholder entry at maxX + 0.5 maps to the last
        // month's index, while -1 falls outside the list and is ignored.
        val index = entry.q.toInt()
        if (index >= 0 && index < items.size) {
            val dateFormat = DateUtils.dateFormat
            // Month bounds in seconds
            val startDate = items[index].startDate
            val start = if (startDate == null) null else dateFormat.parse(startDate)
            // A null date gives 0 seconds, and milliseconds are divided down; for example, 90,500
            // ms becomes 90 s.
            val startSeconds = (start?.time ?: 0L) / 1000
            val endDate = items[index].endDate
            val end = if (endDate == null) null else dateFormat.parse(endDate)
            val endSeconds = (end?.time ?: 0L) / 1000

            selectedPoint.j(items[index])
            selectedDate.j(formatMonth(items[index]))
            // This runs before selectedEntry is replaced, so it restores the plain icon or disc of
            // the previously picked entry; only after that does entry become the new selection.
            updateHighlightColors()
            selectedEntry = entry

            val highlight = E.a_2.b(context, 2131232801) as? LayerDrawable
            (highlight?.findDrawableByLayerId(R.id.monthly_chart_highlight_disc) as? GradientDrawable)?.setColor(
                if (endSeconds > System.currentTimeMillis() / 1000) {
                    ColorStateList.valueOf(E.b_2.a(context, 2131100922))
                } else if (chartMode.value == ChartMode.Energy) {
                    ColorStateList.valueOf(E.b_2.a(context, 2131099858))
                } else {
                    ColorStateList.valueOf(E.b_2.a(context, 2131100548))
                }
            )
            entry.p = highlight ?: E.a_2.b(context, 2131232801)

            // A month with no sessions is not loaded: the adapter is set to Empty with no items,
            // hasMileage and noHistory get their values, and no coroutine is launched.
            if (items[index].sessionCount <= 0) {
                val adapter = fragment.adapter
                adapter.state = States.Empty
                adapter.notifyDataSetChanged()
                adapter.items.clear()
                adapter.items.addAll(emptyList())
                adapter.notifyDataSetChanged()
                hasMileage.j(false)
                noHistory.j(true)
                return
            }
            noHistory.j(false)
            val adapter = fragment.adapter
            // The adapter shows Loading while the coroutine runs with the month's start and end
            // seconds and the fragment.
            adapter.state = States.Loading
            adapter.notifyDataSetChanged()
            fragmentRef.get()?.let {
                FragmentCoroutines.launch(
                    it,
                    `ProfileAccountHistoryFragment$ProfileAccountHistoryViewModel$onValueSelected$1`(
                        this, startSeconds, endSeconds, fragment, null
                    )
                )
            }
        }
    }

    /**
     * Gives selectedEntry back its normal icon, chosen by the month that entry's x points to,
     * using the same rule and colors as refreshChart.
     */
    fun updateHighlightColors() {
        val context = fragmentRef.get()?.context ?: return
        val selectedEntry = selectedEntry
        val item = calcHighlightItem(monthlyItems, selectedEntry)
        val isInPast = Date().after(DateUtils.parseDate(item?.endDate))

        val primaryColor = if (chartMode.value == ChartMode.Energy)
            E.b_2.a(context, 2131099858)
        else E.b_2.a(context, 2131100548)
        val futureColor = E.b_2.a(context, 2131100922)

        val circleActive = E.a_2.b(
            context,
            2131232799
        ) as? LayerDrawable
        val circleFuture = E.a_2.b(
            context,
            2131232799
        ) as? LayerDrawable
        (circleActive?.findDrawableByLayerId(R.id.monthly_chart_highlight_disc) as? GradientDrawable)?.setColor(ColorStateList.valueOf(primaryColor))
        (circleFuture?.findDrawableByLayerId(R.id.monthly_chart_highlight_disc) as? GradientDrawable)?.setColor(ColorStateList.valueOf(futureColor))

        if (selectedEntry != null) {
            selectedEntry.p = when {
                selectedEntry.n == 0f -> E.a_2.b(context, 2131232800)
                isInPast -> circleActive
                else -> circleFuture
            }
        }
    }

    /**
     * Finds an entry's Item by its truncated x. A null entry counts as index 0, and an index
     * outside the list gives null.
     */
    private fun calcHighlightItem(
        monthlyItems: List<Item>?,
        selectedEntry: Entry?,
    ): Item? {
        return if (monthlyItems != null) {
            val index = (selectedEntry?.q ?: 0f).toInt()
            monthlyItems.getOrNull(index)
        } else {
            null
        }
    }

    companion object {
        /**
         * Entry point for new monthly data. It stores a normalized list, sets states from the
         * session totals and rebuilds the chart; refreshChart draws nothing until this has run.
         */
        @JvmStatic
        fun updateChartData(
            viewModel: ProfileAccountHistoryViewModel,
            monthlyData: ArrayList<Item>,
        ) {
            viewModel.monthlyItems = monthlyData
                .sortedBy { it.endDate }
                .toMutableList()
                .let { items ->
                    // drop leading months without activity while six or more remain
                    while (items.isNotEmpty() && items[0].activityCount <= 0 && items.size >= 6) {
                        items.removeAt(0)
                    }
                    // if no valid months found, add the last month
                    if (items.isEmpty()) {
                        // This placeholder month ends one month before now, has no startDate, and
                        // carries zero cost and energy.
                        val lastMonth = DateUtils.toCalendar(DateUtils.dateFormat.format(Date()) ?: "")
                        lastMonth.add(Calendar.MONTH, -1)
                        items.add(
                            Item(
                                startDate = null,
                                endDate = DateUtils.dateFormat.format(lastMonth.time),
                                cost = 0.0,
                                currency = null,
                                energy = 0.0,
                            )
                        )
                    }
                    // if less than 6 months, fill in the missing months
                    while (items.size < 6) {
                        // Each pass prepends a month ending one month before the current first
                        // item's end date, with the same currency and with startDate equal to
                        // endDate. For example, a single item grows to six after five passes.
                        val currency = items[0].currency
                        val endDate = items[0].endDate
                        val previousMonth = DateUtils.toCalendar(items[0].endDate)
                        previousMonth.add(Calendar.MONTH, -1)
                        items.add(
                            0, Item(
                                startDate = DateUtils.dateFormat.format(previousMonth.time),
                                endDate = DateUtils.dateFormat.format(previousMonth.time),
                                cost = 0.0,
                                currency = currency,
                                energy = 0.0,
                            )
                        )
                    }

                    items.toList()
                }

            // The total session count across all months, not the number of items, decides between
            // Ready and Empty; a list whose counts sum to 0 gives Empty.
            val itemsSize = viewModel.monthlyItems?.sumOf { it.sessionCount } ?: 0

            viewModel.states.j(
                if (itemsSize > 0) States.Ready else States.Empty
            )

            val state = viewModel.states.value

            // Only the Empty state is copied to the adapter here, and refreshChart runs in both
            // cases.
            if (state == States.Empty) notifyStateChange(viewModel)

            viewModel.refreshChart()
        }

        /**
         * Copies the current states value to the fragment's adapter and refreshes it, and only
         * does so while the fragment is still reachable.
         */
        private fun notifyStateChange(viewModel: ProfileAccountHistoryViewModel) {
            viewModel.fragmentRef.get()?.let {
                it.adapter?.let { adapter ->
                    val states = viewModel.states.value
                    adapter.state = states
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
