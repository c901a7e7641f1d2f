/*
 * Declares a generic type whose nested handler callback takes a Provider of the same element type.
 */
package com.google.firebase.inject;

public interface Deferred<T> {
  /** Callback that receives a {@link Provider}. */
  interface DeferredHandler<T> {
    /**
     * Receives a provider typed to the same T as the outer Deferred.
     */
    void handle(Provider<T> provider);
  }
}
