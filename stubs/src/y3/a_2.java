/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): a job that moves the chart's view
 * so that x value q is at its left edge, animated by u. x hands out the jobs; p is the chart's view
 * port, s its transformer, t_3 the chart, r the y value and v, w the point it starts from.
 */
package y3;

import android.animation.ObjectAnimator;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public class a_2 implements Runnable {
    public static final Pool x = new Pool();

    public LineChart.ViewPort p;
    public float q;
    public float r;
    public LineChart.Transformer s;
    public View t_3;
    public final ObjectAnimator u = ObjectAnimator.ofFloat(this, "phase", 0f, 1f);
    public float v;
    public float w;
    private float phase;

    public void setPhase(float phase) {
        this.phase = phase;
        if (p != null) {
            p.left = v + (q - v) * phase;
        }
        if (t_3 != null) {
            t_3.invalidate();
        }
    }

    public float getPhase() {
        return phase;
    }

    @Override
    public void run() {
        u.start();
    }

    public static final class Pool {
        public Object b() {
            return new a_2();
        }
    }
}
