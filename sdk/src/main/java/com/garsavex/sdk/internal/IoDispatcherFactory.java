/*
 * Dagger factory that hands out the I/O coroutine dispatcher from TrackingModule, throwing via
 * checkNotNullFromProvides if the module returns null. It holds no state, so create returns one
 * shared instance kept lazily in InstanceHolder.
 */
package com.garsavex.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher();
  }

  public static IoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    private static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();
  }
}
