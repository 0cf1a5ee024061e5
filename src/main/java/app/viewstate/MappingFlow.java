/*
 * A Flow that either forwards collection straight to its source or collects the source into a
 * RegistrationFlowMapper wrapping the downstream collector and a country-residence filter. With no
 * filter, collect returns whatever the source returns; with a filter, kind 0 selects mapper mode
 * 0, any other kind selects mode 1, and a finished collection is reported as Unit.
 */
package app.viewstate;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.registration.ui.CountryResidenceFilter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappingFlow implements Flow {

    public final int kind;
    public final Flow source;
    public final CountryResidenceFilter transform;

    public MappingFlow(Flow source, CountryResidenceFilter transform, int kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    /** The registration data's city (kind 0), whether its phone country can be picked (1), or its mobile (2). */
    public MappingFlow(Flow source, int kind) {
        // The kind is offset by 30 before reaching FlowTransform, so kind 2 passes 32; the null
        // filter sends every collect down the direct path.
        this(new transform.FlowTransform(source, 30 + kind), null, kind);
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int kind = this.kind;
        Flow source = this.source;
        CountryResidenceFilter transform = this.transform;
        if (transform == null) {
            return source.collect(flowCollector, continuation);
        }
        // Only 0 is singled out: kinds 1, 2 or any other value all build the mapper in mode 1.
        switch (kind) {
            case 0: {
                Object result = source.collect(new RegistrationFlowMapper(flowCollector, transform, 0), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
            default: {
                Object result = source.collect(new RegistrationFlowMapper(flowCollector, transform, 1), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result != suspended ? Unit.INSTANCE : result;
            }
        }
    }
}
