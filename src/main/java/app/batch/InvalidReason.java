/*
 * Shared singleton reason whose only own behavior is printing itself as invalid.
 */
package app.batch;

import coroutines.CoroutineBuildersKt;

public final class InvalidReason extends CoroutineBuildersKt {
    public static final InvalidReason INSTANCE = new InvalidReason();

    @Override
    public final String toString() {
        return "invalid";
    }
}
