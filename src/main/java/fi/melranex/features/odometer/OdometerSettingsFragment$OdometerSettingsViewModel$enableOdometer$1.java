/*
 * A bound function reference that forwards to UserPreferencesFlows.odometerEnabled. Invoke casts
 * the receiver given at construction, passes on the Boolean and the continuation, and returns the
 * setter's result or the coroutine suspension marker.
 */
package fi.melranex.features.odometer;

import fi.melranex.data.local.UserPreferencesFlows;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The reference to UserPreferencesFlows.odometerEnabled through which OdometerSettingsViewModel's state writes the setting back. */
final class OdometerSettingsFragment$OdometerSettingsViewModel$enableOdometer$1 extends FunctionReferenceImpl
        implements Function2 {

    /**
     * FunctionReferenceImpl keeps these values to describe the reference, and receiver is the
     * object each call is made on.
     */
    OdometerSettingsFragment$OdometerSettingsViewModel$enableOdometer$1(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object enabled, Object continuation) {
        // Each cast is checked only at run time. A receiver or first argument of another type
        // throws ClassCastException here.
        return ((UserPreferencesFlows) this.receiver).odometerEnabled((Boolean) enabled, (Continuation<? super Unit>) continuation);
    }
}
