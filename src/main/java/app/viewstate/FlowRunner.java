/*
 * A Flow whose collect takes one of thirty branches chosen by a fixed index. Indices 0 to 28 hand
 * the collector, the index plus one, the source cast to a single Flow and the continuation to
 * J_2.j. Any other index casts the source to a Flow array and passes it, with two helper objects
 * built on the spot, to f_2.a. Every branch passes the coroutine suspension marker up unchanged
 * and turns any other result into Unit, so the caller suspends only when the delegate did.
 */
package app.viewstate;

import androidx.recyclerview.widget.J_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.di.lambdas.CombineArrayFunction;

import fi.melranex.refactor.utils._CombinesKt$combineAnd$$inlined$combine$1$3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowRunner implements Flow {

    /**
     * Its range fixes the type source must have: 0 to 28 need a Flow, and any other value,
     * negative or 29 and up, needs a Flow array.
     */
    public final int index;
    /**
     * Held as Object because its runtime type depends on index; the cast happens in collect, so a
     * mismatch shows up as ClassCastException on first collection rather than in the constructor.
     */
    public final Object source;

    public FlowRunner(Object source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Both fields are final, so every collect of the same instance takes the same branch.
        int index = this.index;
        Object source = this.source;
        // The numbered cases differ only in the integer passed on, which is always the index plus
        // one: index 0 passes 1, index 7 passes 8, index 28 passes 29.
        switch (index) {
            case 0: {
                // COROUTINE_SUSPENDED is compared by identity: if the call suspended, returning
                // the marker lets the coroutine machinery resume this collect later through the
                // continuation; any other value means collection finished, and Unit is the
                // completion result.
                Object result = J_2.j(flowCollector, 1, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = J_2.j(flowCollector, 2, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = J_2.j(flowCollector, 3, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 3: {
                Object result = J_2.j(flowCollector, 4, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 4: {
                Object result = J_2.j(flowCollector, 5, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 5: {
                Object result = J_2.j(flowCollector, 6, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 6: {
                Object result = J_2.j(flowCollector, 7, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 7: {
                Object result = J_2.j(flowCollector, 8, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 8: {
                Object result = J_2.j(flowCollector, 9, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 9: {
                Object result = J_2.j(flowCollector, 10, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 10: {
                Object result = J_2.j(flowCollector, 11, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 11: {
                Object result = J_2.j(flowCollector, 12, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 12: {
                Object result = J_2.j(flowCollector, 13, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 13: {
                Object result = J_2.j(flowCollector, 14, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 14: {
                Object result = J_2.j(flowCollector, 15, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            // Adding a case past 28 would move that index out of the array branch, so any code
            // that builds instances with such an index would then need a single Flow instead.
            case 15: {
                Object result = J_2.j(flowCollector, 16, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 16: {
                Object result = J_2.j(flowCollector, 17, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 17: {
                Object result = J_2.j(flowCollector, 18, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 18: {
                Object result = J_2.j(flowCollector, 19, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 19: {
                Object result = J_2.j(flowCollector, 20, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 20: {
                Object result = J_2.j(flowCollector, 21, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 21: {
                Object result = J_2.j(flowCollector, 22, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 22: {
                Object result = J_2.j(flowCollector, 23, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 23: {
                Object result = J_2.j(flowCollector, 24, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 24: {
                Object result = J_2.j(flowCollector, 25, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 25: {
                Object result = J_2.j(flowCollector, 26, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 26: {
                Object result = J_2.j(flowCollector, 27, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 27: {
                Object result = J_2.j(flowCollector, 28, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 28: {
                Object result = J_2.j(flowCollector, 29, (Flow) source, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            // Catches every index outside 0 to 28, so the source must be a Flow array here.
            default: {
                // The same array is passed twice: to the CombineArrayFunction built with 2, and as
                // the last argument of f_2.a.
                Flow[] flows = (Flow[]) source;
                // Both helper objects are created anew on each collect, so repeated collections of
                // one instance share no helper state.
                Object result = kotlinx.coroutines.flow.internal.f_2.a(continuation, new CombineArrayFunction(flows, 2), new _CombinesKt$combineAnd$$inlined$combine$1$3(3, null), flowCollector, flows);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Same rule as the numbered cases: the suspension marker is passed up, and any
                // other result becomes Unit.
                return result != suspended ? Unit.INSTANCE : result;
            }
        }
    }
}
