/*
 * Renders one tariff period as a rounded card: a time title, an expandable list of action, price,
 * plus and separator cells, and an accent border while the period is running. setCell stores the
 * cell and submits its child cells to the list. It then sets the selected state by comparing the
 * current time and weekday with the cell's range, and a minute ticker started on attach repeats
 * that check. Selection feeds back into expansion through setSelected, and onDraw strokes the
 * border only while selected. onlyTariff pins the card open, hides the arrow and stops clicks from
 * toggling it.
 */
package fi.melranex.features.tariffs.weakly.view

import adapters.binderAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import adapters.EmptyBindAction
import clicks.ClickDispatcher
import app.ui.helpers.ActionCallback
import app.databinding.ExpandableListBinding
import app.ui.decoration.LinearEdgeSpacingDecoration
import app.ui.decoration.TypeSpacingDecoration
import dimens.roundPixels
import fi.melranex.R
import fi.melranex.core.util.tickerFlow
import fi.melranex.features.tariffs.weakly.cells.PlusCell
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.SeparatorCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout
import fi.melranex.refactor.ui.widget.common.delegates.Rippled
import java.time.LocalDate
import java.time.LocalTime
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lifecycle.findLifecycleOwner
import recycler.setupDecorations

class WeaklyTariffsPricingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CommonLinearLayout(context, attrs, 0) {
    private val binding = ExpandableListBinding.inflate(LayoutInflater.from(context), this, true)
    private val clipPath = Path()
    private val strokePaint = Paint().also {
        it.color = ContextCompat.getColor(context, R.color.accent_color)
        it.style = Paint.Style.STROKE
        // Stroke width is one density-independent pixel converted with the system display density:
        // at 480 dpi, 480 / 160 × 1 gives 3 pixels.
        it.strokeWidth = roundPixels(Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 1f)
    }
    private var expanded = false
    private var onlyTariff = false
    private var timeVisible = false
    private var cell: TariffsCell? = null
    private var onLoginClicked: ActionCallback? = null

    init {
        // At construction cell is null, so setCell returns at once; setExpanded(false) collapses
        // the expandable layout if it starts expanded.
        setCell(cell)
        setExpanded(expanded)
        orientation = VERTICAL
        val halfPadding = context.resources.getDimensionPixelOffset(R.dimen.margin_24)
        setPadding(halfPadding, halfPadding, halfPadding, halfPadding)
        setBackgroundColor(Color.WHITE)
        setRippleColor(Color.TRANSPARENT)
        shape = Rippled.Shape.None
        setCornerRadius(context.resources.getDimension(R.dimen.material_corner_radius))

        val recycler = binding.recyclerView
        with(recycler) {
            setupDecorations(
                LinearEdgeSpacingDecoration(
                    0,
                    halfPadding
                ),
                TypeSpacingDecoration(halfPadding, 0, 0, 0, TariffsActionCell::class)
            )
            with(binderAdapter) {
                addBinder(R.layout.cell_tariffs_action, TariffsActionCell::class.java) { cellBinding, _ ->
                    cellBinding.root.setOnClickListener(ClickDispatcher(this@WeaklyTariffsPricingView, 1))
                }
                addBinder(R.layout.cell_weakly_tariffs_price, PriceCell::class.java, EmptyBindAction)
                addBinder(R.layout.cell_price_plus, PlusCell::class.java, EmptyBindAction)
                addBinder(R.layout.cell_price_separator, SeparatorCell::class.java, EmptyBindAction)
            }
        }

        // A click toggles expansion only for cards that aren't the sole tariff, since setExpanded
        // forces onlyTariff cards open anyway.
        setOnClickListener {
            if (!onlyTariff) {
                setExpanded(!expanded)
            }
        }

        // Refresh the highlighted state every minute
        doOnAttach {
            findLifecycleOwner().launch {
                tickerFlow(DurationUnit.MINUTES)
                    .collectLatest {
                        // Submitting the same cell again re-runs the time check, so the highlight
                        // moves when a period starts or ends.
                        setCell(getCell())
                    }
            }
        }
    }

    /**
     * The cell displayed in this view. The view is highlighted while the cell's time range is current.
     */
    fun getCell(): TariffsCell? = cell

    /**
     * Whether the cells are expanded.
     */
    fun getExpanded(): Boolean = expanded

    /**
     * The callback assigned to the [TariffsActionCell].
     */
    fun getOnLoginClicked(): ActionCallback? = onLoginClicked

    /**
     * Whether the time title should be visible.
     */
    fun getTimeVisible(): Boolean = timeVisible

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!isSelected) {
            return
        }

        val saveCount = canvas.save()
        try {
            // The rounded path is rebuilt on every draw to the canvas size and stroked with the
            // accent paint, and the canvas state is restored afterwards.
            clipPath.reset()
            clipPath.addRoundRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                cornerDimensions!!,
                Path.Direction.CW,
            )
            canvas.drawPath(clipPath, strokePaint)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    fun setCell(cell: TariffsCell?) {
        this.cell = cell

        if (cell == null) {
            return
        }

        val start = cell.timeRange.start
        val end = cell.timeRange.end
        val now = LocalTime.now()
        // A range whose end lies before its start spans midnight and counts as current from its
        // start onward on the cell's own day: for 22:00–06:00 the second clause holds at 23:00,
        // while at 02:00 neither clause holds. An equal start and end never matches.
        val selected = ((now < end && now >= start) || (start <= now && end < start)) &&
                LocalDate.now().dayOfWeek == cell.dayOfWeek

        // Goes through the overridden setSelected, which can also expand the card.
        isSelected = selected

        with(binding.recyclerView) {
            binderAdapter.submitCells(cell.cells)
        }

        binding.descriptionText.text = cell.timeTitle
    }

    fun setExpanded(expanded: Boolean) {
        // onlyTariff overrides the request, so the card stays expanded whatever is passed.
        this.expanded = expanded || onlyTariff
        binding.imageView.rotation = if (this.expanded) 0f else 180f

        if (onlyTariff) {
            // The sole tariff opens without animation. In the other cases the layout animates only
            // when its state differs from the wanted one, so repeated calls don't restart the
            // animation.
            binding.expandableLayout.setExpanded(true, false)
        } else {
            if (this.expanded && !binding.expandableLayout.isExpanded) {
                binding.expandableLayout.setExpanded(true, true)
            }
            if (!this.expanded && binding.expandableLayout.isExpanded) {
                binding.expandableLayout.setExpanded(false, true)
            }
        }
    }

    fun setOnLoginClicked(onLoginClicked: ActionCallback?) {
        this.onLoginClicked = onLoginClicked
    }

    fun setOnlyTariff(onlyTariff: Boolean) {
        this.onlyTariff = onlyTariff
        binding.imageView.visibility = if (this.onlyTariff) View.GONE else View.VISIBLE
        // Re-applies expansion so switching onlyTariff on opens the card at once.
        setExpanded(expanded)
    }

    override fun setSelected(selected: Boolean) {
        // Read before super.setSelected, after which isSelected already equals selected.
        val hasChanged = isSelected != selected
        super.setSelected(selected)
        binding.titleView.visibility = if (!selected) View.GONE else View.VISIBLE

        // Becoming selected while collapsed expands the card. For onlyTariff the call has no
        // further effect, because setExpanded keeps the card open whatever the argument.
        if (
            ((hasChanged) && selected && !expanded) ||
            onlyTariff
        ) {
            setExpanded(!expanded)
        }
    }

    /**
     * Whether the time title should be visible.
     */
    fun setTimeVisible(timeVisible: Boolean) {
        this.timeVisible = timeVisible
        // Uses onlyTariff as it stands at call time, and setOnlyTariff leaves the container as it
        // is, so this rule reflects onlyTariff only when that flag is set before this call.
        binding.container.visibility = if (timeVisible && !onlyTariff) View.VISIBLE else View.GONE
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
