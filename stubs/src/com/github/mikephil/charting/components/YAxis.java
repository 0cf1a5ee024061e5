/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): a vertical axis of a chart and the
 * side it stands on.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT }
}
