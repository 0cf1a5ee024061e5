/*
 * Wraps a bound receiver as a two-argument function: invoke casts both arguments and forwards
 * them, returning whatever the receiver's call returns, which may be the coroutine suspension
 * marker.
 */
package fi.melranex.features.profile.legal;

import fi.melranex.features.analytics.RequestUpdateAnalyticsConsentGranted;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/** RequestUpdateAnalyticsConsentGranted.invoke as the suspending setter of the analytics consent. */
final class PrivacyAndLegalPermissionViewModel$analyticsConsentGranted$1 extends AdaptedFunctionReference implements Function2 {

    /**
     * All six values go unchanged to AdaptedFunctionReference, which keeps the receiver that
     * invoke casts.
     */
    PrivacyAndLegalPermissionViewModel$analyticsConsentGranted$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object granted, Object continuation) {
        return ((RequestUpdateAnalyticsConsentGranted) receiver).invoke((Boolean) granted, (Continuation) continuation);
    }
}
