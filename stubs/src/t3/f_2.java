/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): a line's data set and its look, as
 * the app sets it: e(color) the line colour, f(width) its width, B the drawing mode, G the curve's
 * intensity, C the circle colours, x the highlight colour, E and F the circle radii, y the fill
 * alpha and the flags that switch values, circles and highlights on or off. Nothing is drawn.
 */
package t3;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class f_2 extends d_2 implements x3.b_2 {
    public int color;
    public float lineWidth;
    public boolean e = true;
    public boolean k;
    public boolean A;
    public boolean j;
    public boolean I;
    public boolean u;
    public boolean v;
    public int y;
    public float E;
    public float F;
    public int x;
    public LineDataSet.Mode B;
    public float G;
    public List<Integer> C;

    public f_2(String label, List<Entry> entries) {
        super(label, entries);
    }

    public void e(int color) {
        this.color = color;
    }

    public void f(float width) {
        this.lineWidth = width;
    }
}
