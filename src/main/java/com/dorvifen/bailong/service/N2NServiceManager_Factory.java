/*
 * Creates an N2NServiceManager from an Android Context. get() pulls the Context from its provider
 * and calls the constructor through newInstance(), so every call gives a new manager bound to
 * whatever Context the provider returns.
 */
package com.dorvifen.bailong.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class N2NServiceManager_Factory implements Factory<N2NServiceManager> {
  private final Provider<Context> contextProvider;

  public N2NServiceManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public N2NServiceManager get() {
    return newInstance(contextProvider.get());
  }

  public static N2NServiceManager_Factory create(Provider<Context> contextProvider) {
    return new N2NServiceManager_Factory(contextProvider);
  }

  public static N2NServiceManager newInstance(Context context) {
    return new N2NServiceManager(context);
  }
}
