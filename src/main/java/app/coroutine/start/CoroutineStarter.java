package app.coroutine.start;

import app.coroutines.core.Completion;
import app.coroutines.dispatch.ContinuationUtils;
import app.navigation.FragmentNavigationHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Starts coroutines; a failure while starting is passed to the completion and rethrown.
 */
public abstract class CoroutineStarter {

    /**
     * Creates the coroutine for {@code block}, intercepts it and resumes it with {@link Unit}.
     */
    public static void startCoroutine(
            Completion receiver,
            Completion completion,
            Function2 block
    ) {
        try {
            // Creation is inside the try, so a failure while building the coroutine also reaches
            // the completion.
            Continuation continuation = FragmentNavigationHelper.intercepted(
                    FragmentNavigationHelper.createCoroutineUnintercepted(receiver, completion, block)
            );
            ContinuationUtils.resumeCancellable(Unit.INSTANCE, continuation);
        } catch (Throwable exception) {
            // The completion receives the failure before the rethrow, so it still gets a result
            // when starting fails. The caller sees the same exception as well.
            completion.resumeWith(
                    ResultKt.createFailure(exception)
            );
            throw exception;
        }
    }

    /**
     * Intercepts {@code continuation} and resumes it with {@link Unit}.
     */
    public static void resumeSafely(
            Continuation continuation,
            Continuation completion
    ) {
        try {
            Continuation intercepted = FragmentNavigationHelper.intercepted(continuation);
            ContinuationUtils.resumeCancellable(Unit.INSTANCE, intercepted);
        } catch (Throwable exception) {
            // This follows the same rule as startCoroutine: the completion gets the failure first,
            // then the exception is rethrown.
            completion.resumeWith(
                    ResultKt.createFailure(exception)
            );
            throw exception;
        }
    }

}
