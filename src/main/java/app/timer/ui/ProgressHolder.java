/*
 * Mutable holder for a single progress value.
 */
package app.timer.ui;

public final class ProgressHolder {
    public float progress;
}
