/*
 * Supplies text, width and styling for building a text layout.
 */
package app.timer.ui;

import android.text.Layout;

import kotlin.Pair;

public interface TextLayoutParams {
    Layout.Alignment getAlignment();

    Pair getLineSpacing();

    Integer getMaxLines();

    String getText();

    Integer getWidth();
}
