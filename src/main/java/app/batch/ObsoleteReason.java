/*
 * Shared singleton reason whose only own behavior is printing itself as obsolete.
 */
package app.batch;

import coroutines.CoroutineBuildersKt;

public final class ObsoleteReason extends CoroutineBuildersKt {
    public static final ObsoleteReason INSTANCE = new ObsoleteReason();

    @Override
    public final String toString() {
        return "obsolete";
    }
}
