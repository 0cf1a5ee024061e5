/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): the range of a chart axis. A is set
 * when the app fixes the maximum B itself; C is the minimum, D the range and g the label formatter.
 */
package com.github.mikephil.charting.components;

import format.FloatFormatter;

public abstract class AxisBase {
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public boolean A;
    public float B;
    public float C;
    public float D;
    public FloatFormatter g;

    /** Takes the data's range unless the maximum is fixed; the minimum stays at 0. */
    public void calculate(float dataMax) {
        if (!A) {
            B = dataMax;
        }
        D = Math.abs(B - C);
        mAxisMaximum = B;
        mAxisMinimum = C;
    }
}
