/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): one point of a chart.
 */
package com.github.mikephil.charting.data;

public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
