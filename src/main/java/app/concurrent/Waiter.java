package app.concurrent;

/**
 * Links a thread to the next waiter.
 */
public final class Waiter  {

    /**
     * This marker is built through the no-helper constructor, so it can exist before ATOMIC_HELPER
     * is available.
     */
    public static final Waiter SENTINEL = new Waiter(0);

    public volatile Thread thread;
    public volatile Waiter next;

    /**
     * Constructor for the SENTINEL; does not use ATOMIC_HELPER.
     */
    public Waiter(int unused) {

    }

    public Waiter() {
        // Records the constructing thread as the one this waiter stands for.
        AbstractFuture.ATOMIC_HELPER.lazySetThread(this, Thread.currentThread());
    }

}
