/*
 * Wraps a bound receiver as a two-argument function whose invoke sets the flag directly and leaves
 * the continuation unused.
 */
package fi.melranex.features.profile.legal;

import fi.melranex.logic.CoroutineFlowDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;

/** CoroutineFlowDelegate.setEnabled as the suspending setter of the communications flag. */
final class PrivacyAndLegalPermissionViewModel$communicationsEnabled$1 extends AdaptedFunctionReference implements Function2 {

    PrivacyAndLegalPermissionViewModel$communicationsEnabled$1(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object enabled, Object continuation) {
        ((CoroutineFlowDelegate) receiver).setEnabled((Boolean) enabled);
        // Returns Unit at once, since setEnabled takes no continuation, so this invoke never
        // suspends.
        return Unit.INSTANCE;
    }
}
