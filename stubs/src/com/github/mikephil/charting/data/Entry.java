/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): one point of a chart, under the
 * short member names the app calls: q is its x, n its y and p the icon drawn at it.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    public float q;
    public float n;
    public Drawable p;

    public Entry(float x, float y) {
        this.q = x;
        this.n = y;
    }

    /** A point at height 0 that only shows its icon. */
    public Entry(Drawable icon, float x) {
        this(x, 0f);
        this.p = icon;
    }
}
