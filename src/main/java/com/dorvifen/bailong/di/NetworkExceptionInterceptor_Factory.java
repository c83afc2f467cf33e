/*
 * Creates NetworkExceptionInterceptor instances, which need no dependencies. Each get() calls
 * newInstance() for a new object, while create() always returns the one shared factory from the
 * lazily initialised holder class.
 */
package com.dorvifen.bailong.di;

import dagger.internal.Factory;

public final class NetworkExceptionInterceptor_Factory implements Factory<NetworkExceptionInterceptor> {
  @Override
  public NetworkExceptionInterceptor get() {
    return newInstance();
  }

  public static NetworkExceptionInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkExceptionInterceptor newInstance() {
    return new NetworkExceptionInterceptor();
  }

  private static final class InstanceHolder {
    private static final NetworkExceptionInterceptor_Factory INSTANCE = new NetworkExceptionInterceptor_Factory();
  }
}
