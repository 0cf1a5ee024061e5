/*
 * STAND-IN, not the real thing: MPAndroidChart (com.github.mikephil.charting) is served by no
 * registry here. A plain view with the members the app calls, under their short names: it holds
 * the data (getData/setData), a left axis (axisLeft, l0) and an x axis (xAxis, v) whose ranges
 * follow the data, a view port F, a transformer per axis g(), the jobs Q that wait for a size, an
 * animator G, and the highlighted point, which c(x, y, set) picks and reports to the listener.
 * It draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    public final YAxis l0 = new YAxis();
    public final XAxis v = new XAxis();
    public final ViewPort F = new ViewPort();
    public final ArrayList<Runnable> Q = new ArrayList<>();
    public final Animator G = new Animator(this);
    public Object[] M;
    private final TouchListener touchListener = new TouchListener();
    private final Transformer transformer = new Transformer();
    private t3.e_2 data;
    private Object lastHighlighted;
    private z3.d_2 listener;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return l0;
    }

    public XAxis getXAxis() {
        return v;
    }

    public t3.e_2 getData() {
        return data;
    }

    public t3.e_2 getLineData() {
        return data;
    }

    public void setData(t3.e_2 data) {
        this.data = data;
        if (data != null) {
            l0.calculate(data.a);
            v.A = true;
            v.B = data.c;
            v.C = data.d;
            v.calculate(data.c);
        }
        invalidate();
    }

    public TouchListener getOnTouchListener() {
        return touchListener;
    }

    public void setLastHighlighted(Object highlight) {
        lastHighlighted = highlight;
    }

    public Object getLastHighlighted() {
        return lastHighlighted;
    }

    public void setOnChartValueSelectedListener(z3.d_2 listener) {
        this.listener = listener;
    }

    public Transformer g(YAxis.AxisDependency dependency) {
        return transformer;
    }

    /** Highlights the point at x in data set dataSetIndex and reports it; no such point clears the highlight. */
    public void c(float x, float y, int dataSetIndex) {
        Entry entry = null;
        if (data != null && data.i != null && dataSetIndex >= 0 && dataSetIndex < data.i.size()) {
            List<Entry> found = ((t3.d_2) data.i.get(dataSetIndex)).a(x);
            entry = found.isEmpty() ? null : found.get(0);
        }
        touchListener.o = entry;
        setLastHighlighted(entry);
        invalidate();
        if (entry != null && listener != null) {
            listener.onValueSelected(entry);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        F.b.set(0f, 0f, w, h);
        F.c = h;
        F.d = w;
        if (w > 0 && h > 0) {
            for (Runnable job : Q) {
                post(job);
            }
            Q.clear();
        }
    }

    /** The visible part: b the content's rectangle, c and d the chart's height and width, i and j
     * the x and y scale (g to h allowed for i), left the first x value shown. */
    public static final class ViewPort {
        public final Matrix a = new Matrix();
        public final RectF b = new RectF();
        public float c;
        public float d;
        public float g = 1f;
        public float h = Float.MAX_VALUE;
        public float i = 1f;
        public float j = 1f;
        public float left;

        /** Holds the x scale within g to h. */
        public void d(Matrix matrix, RectF content) {
            i = Math.max(g, Math.min(i, h));
        }
    }

    /** Turns a point of the view into chart values. */
    public final class Transformer {
        public void b(float x, float y, B3.b_2 out) {
            RectF content = F.b;
            out.o = F.left + (content.width() > 0f ? (x - content.left) / content.width() * v.D / F.i : 0f);
            out.p = l0.B - (content.height() > 0f ? (y - content.top) / content.height() * l0.D / F.j : 0f);
        }
    }

    /** o is the point last highlighted by touch. */
    public static final class TouchListener {
        public Object o;
    }

    /** The y phase of the chart's grow-in animation; a redraws the chart at each step. */
    public static final class Animator {
        public final ValueAnimator.AnimatorUpdateListener a;
        private float phaseY = 1f;

        Animator(View chart) {
            a = animation -> chart.invalidate();
        }

        public void setPhaseY(float phaseY) {
            this.phaseY = phaseY;
        }

        public float getPhaseY() {
            return phaseY;
        }
    }
}
