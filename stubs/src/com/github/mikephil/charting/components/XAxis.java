/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): the horizontal axis of a chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
