/*
 * An interface through which a caller can wait on a Task for the token or read the token directly,
 * and register NewTokenListener objects. No behaviour is defined here.
 */
package com.google.firebase.iid.internal;

import com.google.android.gms.tasks.Task;

/**
 * Both getTokenTask and getToken yield String values, one wrapped in a Task.
 */
public interface FirebaseInstanceIdInternal {

  /** Listener type accepted by {@link FirebaseInstanceIdInternal#addNewTokenListener}. */
  interface NewTokenListener {}

  Task<String> getTokenTask();

  void addNewTokenListener(NewTokenListener listener);

  String getToken();
}
