/*
 * Mutable pairing of a timestamp with an animation spec.
 */
package app.timer.ui;

import app.anim.AnimationSpec;

public final class TimerSnapshot implements AnimSpecSource {
    public long timestamp;
    public AnimationSpec payload;
}
