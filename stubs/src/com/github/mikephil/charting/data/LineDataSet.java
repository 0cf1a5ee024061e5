/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): only the drawing mode of a line,
 * which is all the app names of this class.
 */
package com.github.mikephil.charting.data;

public class LineDataSet {
    public enum Mode { HORIZONTAL_BEZIER }
}
