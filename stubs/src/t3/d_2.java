/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): a labelled set of chart points
 * (c is the label). p is the largest y and r the smallest x of its points.
 */
package t3;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final String c;
    public final List<Entry> entries;
    public float p = -Float.MAX_VALUE;
    public float r = Float.MAX_VALUE;

    public d_2(String label, List<Entry> entries) {
        this.c = label;
        this.entries = entries == null ? new ArrayList<>() : entries;
        for (Entry entry : this.entries) {
            p = Math.max(p, entry.n);
            r = Math.min(r, entry.q);
        }
    }

    /** The points at x. */
    public List<Entry> a(float x) {
        List<Entry> found = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.q == x) {
                found.add(entry);
            }
        }
        return found;
    }
}
