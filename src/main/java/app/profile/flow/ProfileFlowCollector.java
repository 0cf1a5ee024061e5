/*
 * Wraps an upstream flow for a ProfileViewModel. On each collect it puts a mapper around the
 * downstream collector and collects the upstream into that mapper, so every upstream value passes
 * through the mapper before reaching the caller. caseIndex, fixed at construction, picks the
 * mapper: indices 0 to 6 use ProfileStateMapper tagged with that same index, and any other value
 * uses CardWarningMapper. Results follow the coroutine suspension convention.
 */
package app.profile.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import fi.melranex.features.profile.main.ProfileViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProfileFlowCollector implements Flow {
    /**
     * Read only in collect; values 0 to 6 are passed on to ProfileStateMapper, and any other value
     * selects CardWarningMapper.
     */
    public final int caseIndex;
    public final Flow upstream;
    public final ProfileViewModel owner;

    public ProfileFlowCollector(Flow upstream, ProfileViewModel owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                Object result0 = this.upstream.collect(new ProfileStateMapper(collector, this.owner, 0), continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends and resumes
                // through the continuation; any other result means the upstream finished without
                // suspending, and that is reported as Unit.
                return result0 == CoroutineSingletons.COROUTINE_SUSPENDED ? result0 : Unit.INSTANCE;
            case 1:
                Object result1 = this.upstream.collect(new ProfileStateMapper(collector, this.owner, 1), continuation);
                return result1 == CoroutineSingletons.COROUTINE_SUSPENDED ? result1 : Unit.INSTANCE;
            case 2:
                Object result2 = this.upstream.collect(new ProfileStateMapper(collector, this.owner, 2), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 3:
                Object result3 = this.upstream.collect(new ProfileStateMapper(collector, this.owner, 3), continuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 4:
                Object result4 = this.upstream.collect(new ProfileStateMapper(collector, this.owner, 4), continuation);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            case 5:
                Object result5 = this.upstream.collect(new ProfileStateMapper(collector, this.owner, 5), continuation);
                return result5 == CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
            case 6:
                Object result6 = this.upstream.collect(new ProfileStateMapper(collector, this.owner, 6), continuation);
                return result6 == CoroutineSingletons.COROUTINE_SUSPENDED ? result6 : Unit.INSTANCE;
            // Negative indices and indices of 7 or more all land here, and they ignore the
            // owner-specific state mapping.
            default:
                Object result7 = this.upstream.collect(new CardWarningMapper(collector, this.owner), continuation);
                return result7 == CoroutineSingletons.COROUTINE_SUSPENDED ? result7 : Unit.INSTANCE;
        }
    }
}
