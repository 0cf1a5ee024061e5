/*
 * Cold flow that hands collection of its upstream to HashUtils and picks a variant index from the
 * step fixed at construction. Past step 11 the step-to-index mapping is not the identity, so
 * editing a case changes which helper variant runs. A suspension is passed through unchanged and
 * completion returns Unit, as the Flow collect contract requires.
 */
package app.brasaro;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowCollector;

import app.util.HashUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Raw Flow and FlowCollector types mean the compiler checks no element type between the upstream
 * and the collector.
 */
public final class StepFlow implements Flow {
    /**
     * Fixed per instance; each collect call reads it to pick the helper variant.
     */
    public final int step;
    /**
     * Source flow passed to the helper; StepFlow never collects it directly.
     */
    public final Flow upstream;

    /**
     * Any int is accepted here. Steps outside 0 to 28 are not rejected; they reach the fallback
     * helper at collect time.
     */
    public StepFlow(Flow flow, int i) {
        this.step = i;
        this.upstream = flow;
    }

    // Each step selects a variant index for the helper; not every index is used.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Steps 0 through 11 pass the step itself as the index, e.g. step 5 calls variant 5.
        switch (step) {
            case 0: {
                // The continuation goes straight to the helper, so any suspension happens inside
                // it and this method keeps no state of its own.
                Object result = HashUtils.collectVariant(flowCollector, 0, this.upstream, continuation);
                // COROUTINE_SUSPENDED means the helper has parked; returning it lets the coroutine
                // machinery resume this collect later instead of treating it as finished.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                // A non-suspended result from the helper is dropped and replaced with Unit, so the
                // helper's own return value never reaches the caller.
                Object result = HashUtils.collectVariant(flowCollector, 1, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = HashUtils.collectVariant(flowCollector, 2, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                Object result = HashUtils.collectVariant(flowCollector, 3, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                Object result = HashUtils.collectVariant(flowCollector, 4, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 5: {
                Object result = HashUtils.collectVariant(flowCollector, 5, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 6: {
                Object result = HashUtils.collectVariant(flowCollector, 6, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 7: {
                Object result = HashUtils.collectVariant(flowCollector, 7, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 8: {
                Object result = HashUtils.collectVariant(flowCollector, 8, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 9: {
                Object result = HashUtils.collectVariant(flowCollector, 9, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 10: {
                Object result = HashUtils.collectVariant(flowCollector, 10, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Step 11 is the last case where the index equals the step; the shift starts with the
            // next case.
            case 11: {
                Object result = HashUtils.collectVariant(flowCollector, 11, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // From step 12 through 17 the index is step plus one, e.g. step 12 calls variant 13
            // and step 17 calls variant 18.
            case 12: {
                Object result = HashUtils.collectVariant(flowCollector, 13, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 13: {
                Object result = HashUtils.collectVariant(flowCollector, 14, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 14: {
                Object result = HashUtils.collectVariant(flowCollector, 15, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 15: {
                Object result = HashUtils.collectVariant(flowCollector, 16, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 16: {
                Object result = HashUtils.collectVariant(flowCollector, 17, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 17: {
                Object result = HashUtils.collectVariant(flowCollector, 18, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Step 18 calls variant 20 while step 19 calls variant 19, so these two cases break
            // the plus-one rule.
            case 18: {
                Object result = HashUtils.collectVariant(flowCollector, 20, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Because of this case, variant 19 is reached from step 19, not from step 18.
            case 19: {
                Object result = HashUtils.collectVariant(flowCollector, 19, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Steps 20 to 28 go back to step plus one, e.g. step 28 calls variant 29, the highest
            // index passed.
            case 20: {
                Object result = HashUtils.collectVariant(flowCollector, 21, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 21: {
                Object result = HashUtils.collectVariant(flowCollector, 22, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 22: {
                Object result = HashUtils.collectVariant(flowCollector, 23, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 23: {
                Object result = HashUtils.collectVariant(flowCollector, 24, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 24: {
                Object result = HashUtils.collectVariant(flowCollector, 25, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 25: {
                Object result = HashUtils.collectVariant(flowCollector, 26, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 26: {
                Object result = HashUtils.collectVariant(flowCollector, 27, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 27: {
                Object result = HashUtils.collectVariant(flowCollector, 28, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 28: {
                Object result = HashUtils.collectVariant(flowCollector, 29, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            // Any other step, such as 29 or -1, calls collectFallback with index 0 rather than
            // collectVariant, so the helper method differs as well as the index.
            default: {
                // The fallback keeps the same suspended-or-Unit return, so a caller cannot tell
                // from the result which path ran.
                Object result = HashUtils.collectFallback(flowCollector, 0, this.upstream, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
