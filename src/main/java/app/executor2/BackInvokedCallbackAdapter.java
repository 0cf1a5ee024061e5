/*
 * Forwards a back-invoked event to one of three target types, chosen by the kind given at
 * construction.
 */
package app.executor2;

import android.window.OnBackInvokedCallback;

import backcompat.BackHandler;

/// Forwards back-invoked events to an [ActivityDelegate], a Runnable
/// or a back handler.
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    /// 0: ActivityDelegate, 1: Runnable, otherwise: BackHandler
    public final int kind;
    /**
     * Must match kind; a mismatch surfaces as a ClassCastException only when onBackInvoked runs.
     */
    public final Object target;

    public BackInvokedCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }
    @Override
    public final void onBackInvoked() {
        // Any kind other than 0 or 1 is treated as a BackHandler.
        switch (kind) {
            case 0:
                ((ActivityDelegate) target).handleBackPressed();
                break;
            case 1:
                ((Runnable) target).run();
                break;
            default:
                ((BackHandler) target).handleBack();
                break;
        }
    }
}
