/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): told which point of the chart was
 * highlighted.
 */
package z3;

import com.github.mikephil.charting.data.Entry;

public interface d_2 {
    void onValueSelected(Entry entry);
}
