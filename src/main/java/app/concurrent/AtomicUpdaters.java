/*
 * Performs the atomic field operations of AtomicHelper by handing each call to one of five
 * AtomicReferenceFieldUpdater instances given to the constructor. The two lazySet methods write a
 * waiter's thread or next link with an ordered write that other threads may see later. The three
 * cas methods change a future's waiters, listeners or result only if the field still holds the
 * expected reference.
 */
package app.concurrent;

import app.color.cam16.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

 /**
  * An implementation of our low level "synchronization" helper using {@link
  * AtomicReferenceFieldUpdater}.
  *
  */
public final class AtomicUpdaters extends AtomicHelper {
  public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFuture, Listeners> listenersUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFuture, Object> resultUpdater;

  public AtomicUpdaters(
      AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
      AtomicReferenceFieldUpdater<AbstractFuture, Waiter> waitersUpdater,
      AtomicReferenceFieldUpdater<AbstractFuture, Listeners> listenersUpdater,
      AtomicReferenceFieldUpdater<AbstractFuture, Object> resultUpdater) {
    // Each updater must target the matching volatile field of its class, and the constructor does
    // not check this.
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.resultUpdater = resultUpdater;
  }

  @Override
  public final void lazySetThread(Waiter waiter, Thread newValue) {
    threadUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final void lazySetNext(Waiter waiter, Waiter newValue) {
    nextUpdater.lazySet(waiter, newValue);
  }

  /**
   * compareAndSet compares by reference identity, so expect must be the exact object read earlier,
   * not merely an equal one.
   */
  @Override
  public final boolean
      casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
    return waitersUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public final boolean
      casListeners(AbstractFuture future, Listeners expect, Listeners update) {
    return listenersUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public final boolean casResult(AbstractFuture future, Object expect, Object update) {
    return resultUpdater.compareAndSet(future, expect, update);
  }
}
