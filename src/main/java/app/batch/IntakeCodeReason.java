/*
 * Reason object carrying an integer code, printed as intake-code-N; for example, code 7 prints
 * intake-code-7.
 */
package app.batch;

import coroutines.CoroutineBuildersKt;

public final class IntakeCodeReason extends CoroutineBuildersKt {
    public final int code;

    public IntakeCodeReason(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return "intake-code-" + code;
    }
}
