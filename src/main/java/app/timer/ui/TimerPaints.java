/*
 * Builds every paint and color the timer draws with, reading each from the view's styled
 * attributes and falling back to colors from the given context. Each typedArray local reads the
 * same view field, so all values come from one array, which must still be readable when this
 * constructor runs. The stroke paint outlines and the background paint fills with a shadow. The
 * title and subtitle paints differ only in the attribute that sets their size.
 */
package app.timer.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;

import fi.melranex.refactor.ui.widget.view.ReservationTimerView;

import units.Dimens;

public final class TimerPaints {
    public final int activeColor;
    public final Paint backgroundPaint;
    public final int borderColor;
    public final int inactiveColor;
    public final TextPaint subtitlePaint;
    public final Paint strokePaint;
    public final TextPaint titlePaint;

    public TimerPaints(ReservationTimerView reservationTimerView, Context context) {
        Paint paint = new Paint();
        TypedArray typedArray = reservationTimerView.styledAttributes;
        paint.setColor(typedArray.getColor(3, context.getColor(2131099841)));
        paint.setStyle(Paint.Style.STROKE);
        // Without the attribute, the stroke width defaults to 8 dp converted to pixels.
        paint.setStrokeWidth(typedArray.getDimensionPixelSize(7, Dimens.dpToPx(8)));
        this.strokePaint = paint;
        TypedArray typedArray2 = reservationTimerView.styledAttributes;
        this.borderColor = typedArray2.getColor(2, context.getColor(2131099842));
        TypedArray typedArray3 = reservationTimerView.styledAttributes;
        this.activeColor = typedArray3.getColor(5, context.getColor(2131099841));
        TypedArray typedArray4 = reservationTimerView.styledAttributes;
        this.inactiveColor = typedArray4.getColor(4, context.getColor(2131099842));
        Paint paint2 = new Paint();
        TypedArray typedArray5 = reservationTimerView.styledAttributes;
        paint2.setColor(typedArray5.getColor(8, context.getColor(2131101017)));
        paint2.setStyle(Paint.Style.FILL);
        // The shadow uses radius 4 and a 2-by-2 offset; only its color comes from an attribute,
        // with a fixed fallback.
        paint2.setShadowLayer(4.0f, 2.0f, 2.0f, typedArray.getColor(9, 285212672));
        this.backgroundPaint = paint2;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(typedArray.getDimensionPixelSize(14, Dimens.dpToPx(12)));
        // Both text paints use the view's font, which is read while this constructor runs.
        textPaint.setTypeface(reservationTimerView.getFont());
        textPaint.setColor(typedArray.getColor(11, context.getColor(2131100548)));
        this.titlePaint = textPaint;
        TextPaint textPaint2 = new TextPaint();
        textPaint2.setAntiAlias(true);
        textPaint2.setTextSize(typedArray.getDimensionPixelSize(19, Dimens.dpToPx(12)));
        textPaint2.setTypeface(reservationTimerView.getFont());
        // Reads the same color attribute as the title paint, so the two texts always share a
        // color.
        textPaint2.setColor(typedArray.getColor(11, context.getColor(2131100548)));
        this.subtitlePaint = textPaint2;
    }
}
