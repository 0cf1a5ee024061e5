/*
 * Shared singleton reason that only prints itself as purged.
 */
package app.batch;

import coroutines.CoroutineBuildersKt;

public final class PurgedReason extends CoroutineBuildersKt {
    public static final PurgedReason INSTANCE = new PurgedReason();

    @Override
    public final String toString() {
        return "purged";
    }
}
