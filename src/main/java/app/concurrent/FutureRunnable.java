package app.concurrent;

import app.concurrent.futures.ListenableFuture;

/**
 * Runnable to be used when listening to the completion of another future to complete this future.
 */
public final class FutureRunnable implements Runnable  {

    public final AbstractFuture owner;
    public final ListenableFuture future;

    public FutureRunnable(AbstractFuture owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        if (owner.value != this) {
            // The owner's value was already replaced; nothing to do.
            return;
        }
        Object val = AbstractFuture.getDoneValue(future);
        // The CAS succeeds only while this runnable is still the owner's value. If another
        // completion replaced it first, that one wins and complete is skipped, so this path
        // completes the owner at most once.
        if (AbstractFuture.ATOMIC_HELPER.casResult(owner, this, val)) {
            AbstractFuture.complete(owner);
        }
    }

}
