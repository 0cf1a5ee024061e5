/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): the range of a chart axis.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
}
