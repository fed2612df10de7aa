package future;

import work.WorkRequest;

/**
 * A future whose result may be set by a {@link #set(Object)}, {@link #setException(Throwable)} or
 * {@link #setFuture(WorkRequest)} call.
 */
public final class SettableFuture extends BaseFuture {

  /**
   * Sets the value of this future. A {@code null} value is stored as the {@code NULL} marker.
   *
   * @param value the value to be used as the result
   * @return true if the value was set, false if the future was already completed
   */
  public boolean set(Object value) {
    // A null result is stored as NULL so that a null field keeps meaning "not yet completed",
    // which every CAS from null below relies on.
    Object valueToSet = value == null ? BaseFuture.NULL : value;
    boolean accepted;
    // Only a CAS from null succeeds, so the first completer wins; later calls return false and do
    // not run complete again.
    if (BaseFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
      BaseFuture.complete(this);
      accepted = true;
    } else {
      accepted = false;
    }
    return accepted;
  }

  /**
   * Sets the failed result of this future.
   *
   * @param throwable the exception to be used as the failed result
   * @return true if the failure was set, false if the future was already completed
   */
  public boolean setException(Throwable throwable) {
    Failure failure = new Failure(throwable);
    boolean accepted;
    if (BaseFuture.ATOMIC_HELPER.casValue(this, null, failure)) {
      BaseFuture.complete(this);
      accepted = true;
    } else {
      accepted = false;
    }
    return accepted;
  }

  /**
   * Sets the result of this future to match the supplied future. If the supplied future is already
   * done its result is copied at once; otherwise a listener copies it once it completes. If this
   * future was cancelled, the cancellation is passed on to the supplied future.
   *
   * @param future the future to use as the result
   * @return true if this future was not yet completed and now follows the supplied future
   */
  public boolean setFuture(WorkRequest future) {
    // null check
    future.getClass();
    Object localValue = this.value;
    if (localValue == null) {
      if (future.isDone()) {
        // The supplied future is already done, so its outcome is copied at once and no listener is
        // registered.
        Object value = BaseFuture.getFutureValue(future);
        if (!BaseFuture.ATOMIC_HELPER.casValue(this, null, value)) {
          return false;
        }
        BaseFuture.complete(this);
        return true;
      }
      // This placeholder makes value non-null, so set and setException fail while this future
      // follows the supplied one.
      SetFuture valueToSet = new SetFuture(this, future);
      if (BaseFuture.ATOMIC_HELPER.casValue(this, null, valueToSet)) {
        try {
          future.addListener(valueToSet, DirectExecutor.INSTANCE);
        } catch (Throwable t) {
          Failure failure;
          try {
            failure = new Failure(t);
          } catch (Throwable creationFailure) {
            // Used when building the Failure itself throws.
            failure = Failure.FALLBACK_INSTANCE;
          }
          // The CAS expects the placeholder, so an outcome already stored by the listener is not
          // overwritten. True is still returned.
          BaseFuture.ATOMIC_HELPER.casValue(this, valueToSet, failure);
        }
        return true;
      }
      // The CAS was lost, so the value is read again to see whether a cancellation won.
      localValue = this.value;
    }
    if (localValue instanceof Cancellation) {
      // The cancellation reaches the supplied future with the same interrupt flag.
      future.cancel(((Cancellation) localValue).wasInterrupted);
    }
    return false;
  }
}
