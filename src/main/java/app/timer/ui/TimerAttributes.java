/*
 * Reads the timer's numeric settings from the view's styled attributes, falling back to defaults
 * of 0.05, 1800 and 3600. The view's attributes must still be readable when this object is
 * constructed. The start and end steps begin at 1 and stay mutable.
 */
package app.timer.ui;

import android.content.res.TypedArray;

import fi.melranex.refactor.ui.widget.view.ReservationTimerView;

public final class TimerAttributes {
    public int endStep;
    public final float progressScale;
    public int startStep;
    public final int totalSeconds;
    public final int warningSeconds;
    public final ReservationTimerView view;

    public TimerAttributes(ReservationTimerView reservationTimerView) {
        this.view = reservationTimerView;
        TypedArray typedArray = reservationTimerView.styledAttributes;
        this.progressScale = typedArray.getFloat(16, 0.05f);
        TypedArray typedArray2 = reservationTimerView.styledAttributes;
        this.warningSeconds = typedArray2.getInt(1, 1800);
        TypedArray typedArray3 = reservationTimerView.styledAttributes;
        this.totalSeconds = typedArray3.getInt(17, 3600);
        this.startStep = 1;
        this.endStep = 1;
    }
}
