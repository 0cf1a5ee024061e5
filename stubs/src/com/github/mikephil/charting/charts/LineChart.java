/*
 * STAND-IN, not the real thing: MPAndroidChart (com.github.mikephil.charting) is served by no
 * registry here. This is a plain view with the members the app calls: it holds a left and an x
 * axis whose ranges the app reads. It draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class LineChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final XAxis xAxis = new XAxis();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public XAxis getXAxis() {
        return xAxis;
    }
}
