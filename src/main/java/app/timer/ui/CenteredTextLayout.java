/*
 * Layout parameters for timer text that is centered and capped at two lines. Text and width stay
 * mutable, so callers update them before reading them through the TextLayoutParams getters. Width
 * stays null until it is assigned.
 */
package app.timer.ui;

import android.content.res.Resources;
import android.text.Layout;
import android.util.TypedValue;

import fi.melranex.refactor.ui.widget.view.ReservationTimerView;

import kotlin.Pair;

public final class CenteredTextLayout implements TextLayoutParams {
    public final Layout.Alignment alignment;
    public final Pair lineSpacing;
    public final int maxLines;
    public String text;
    public final ReservationTimerView view;
    public Integer width;

    @Override // app.timer.ui.TextLayoutParams
    public final String getText() {
        return this.text;
    }

    @Override // app.timer.ui.TextLayoutParams
    public final Integer getMaxLines() {
        return Integer.valueOf(this.maxLines);
    }

    @Override // app.timer.ui.TextLayoutParams
    public final Layout.Alignment getAlignment() {
        return this.alignment;
    }

    @Override // app.timer.ui.TextLayoutParams
    public final Pair getLineSpacing() {
        return this.lineSpacing;
    }

    @Override // app.timer.ui.TextLayoutParams
    public final Integer getWidth() {
        return this.width;
    }

    public CenteredTextLayout(ReservationTimerView reservationTimerView) {
        this.view = reservationTimerView;
        this.text = "";
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.maxLines = 2;
        // The first element converts 1 unit with the system display metrics rather than the view's
        // own resources; the second element is a fixed 1.0.
        this.lineSpacing = new Pair(Float.valueOf(TypedValue.applyDimension(2, 1.0f, Resources.getSystem().getDisplayMetrics())), Float.valueOf(1.0f));
    }
}
