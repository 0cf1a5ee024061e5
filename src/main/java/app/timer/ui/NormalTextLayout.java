package app.timer.ui;

import android.content.res.Resources;
import android.text.Layout;
import android.util.TypedValue;

import fi.melranex.refactor.ui.widget.view.ReservationTimerView;

import kotlin.Pair;

public final class NormalTextLayout implements TextLayoutParams {
    public final Layout.Alignment alignment;
    public final Pair lineSpacing;
    public String text;
    public final ReservationTimerView view;
    public Integer width;

    @Override // app.timer.ui.TextLayoutParams
    public final String getText() {
        return this.text;
    }

    @Override // app.timer.ui.TextLayoutParams
    public final Integer getMaxLines() {
        // Null means this layout sets no line limit.
        return null;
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

    public NormalTextLayout(ReservationTimerView reservationTimerView) {
        this.view = reservationTimerView;
        // Text starts empty and width stays null until assigned.
        this.text = "";
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        // Pairs 1sp converted to pixels with 1.0 for line spacing. The conversion uses system
        // display metrics, not the view's own resources.
        this.lineSpacing = new Pair(Float.valueOf(TypedValue.applyDimension(2, 1.0f, Resources.getSystem().getDisplayMetrics())), Float.valueOf(1.0f));
    }
}
