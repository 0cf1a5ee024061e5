/*
 * Implements AtomicHelper without field updaters: the lazySet methods are plain writes, and each
 * cas method checks and replaces a future's field while holding that future's monitor.
 */
package app.concurrent;

import app.color.cam16.AtomicHelper;

 /**
  * Synchronized {@link AtomicHelper}.
  *
  */
public final class SynchronizedUpdater extends AtomicHelper {

  @Override
  public final void lazySetThread(Waiter waiter, Thread newValue) {
    // A plain volatile write, taken without any lock.
    waiter.thread = newValue;
  }

  @Override
  public final void lazySetNext(Waiter waiter, Waiter newValue) {
    waiter.next = newValue;
  }

  @Override
  public final boolean
      casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
    // Holding the future's lock makes the comparison and the write one step, but only against
    // other code that locks the same future.
    synchronized (future) {
      if (future.waiters == expect) {
        future.waiters = update;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean
      casListeners(AbstractFuture future, Listeners expect, Listeners update) {
    synchronized (future) {
      if (future.listeners == expect) {
        future.listeners = update;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean casResult(AbstractFuture future, Object expect, Object update) {
    synchronized (future) {
      if (future.value == expect) {
        future.value = update;
        return true;
      }
    }
    return false;
  }
}
