/*
 * Extends the chart label renderer so that each label's typeface follows the title in the
 * fragment's view model; ChartDrawing.drawLabel does the actual drawing.
 */
package chargehistory

import android.content.Context
import android.graphics.Canvas
import app.color.cam16.FontLoader
import chartcomponents.ChartAxis
import chartutils.ChartDrawing
import chartutils.ChartPoint
import chartutils.ChartViewport
import chartutils.ValueTransformer
import fi.melranex.R
import fi.melranex.features.profile.fragment.ProfileAccountHistoryFragment
import renderer.LabelRenderer

/**
 * Draws chart labels, using the semi-bold font for the label that matches the current title.
 */
internal class ProfileHistoryTextRenderer(
    private val fragment: ProfileAccountHistoryFragment,
    private val context: Context,
    styleParams: ChartViewport?,
    layoutParams: ChartAxis,
    measurementParams: ValueTransformer
) : LabelRenderer(styleParams, layoutParams, measurementParams) {

  override fun drawText(
    canvas: Canvas,
    line: String,
    baselineX: Float,
    baselineY: Float,
    states: ChartPoint
  ) {
    // The title is read on every draw, so a title change shows on the next redraw, and a null
    // title matches no label.
    val title = fragment.viewModel().title.value as String?
    if (title == line) {
      // labelPaint is reused across calls, so both branches must set the typeface, or the font
      // from the previous label would carry over.
      labelPaint.typeface = FontLoader.load(R.font.poppins_semi_bold, context)
    } else {
      labelPaint.typeface = FontLoader.load(R.font.poppins_regular, context)
    }

    ChartDrawing.drawLabel(canvas, line, baselineX, baselineY, labelPaint, states)
  }
}
