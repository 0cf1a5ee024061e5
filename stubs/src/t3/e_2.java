/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): a line chart's data, its sets i and
 * their bounds: a and b the largest and smallest y, c and d the largest and smallest x (e to h are
 * kept as the app sets them). a() recounts the bounds after the sets change.
 */
package t3;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public float a = -Float.MAX_VALUE;
    public float b = Float.MAX_VALUE;
    public float c = -Float.MAX_VALUE;
    public float d = Float.MAX_VALUE;
    public float e = -Float.MAX_VALUE;
    public float f = Float.MAX_VALUE;
    public float g = -Float.MAX_VALUE;
    public float h = Float.MAX_VALUE;
    public List<x3.b_2> i = new ArrayList<>();

    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        c = -Float.MAX_VALUE;
        d = Float.MAX_VALUE;
        if (i == null) {
            return;
        }
        for (x3.b_2 set : i) {
            for (Entry entry : ((d_2) set).entries) {
                a = Math.max(a, entry.n);
                b = Math.min(b, entry.n);
                c = Math.max(c, entry.q);
                d = Math.min(d, entry.q);
            }
        }
    }
}
