/*
 * Dagger factory that turns a lifecycle coroutine scope into a plain CoroutineScope through
 * LifecycleModule. Each get call pulls a fresh value from the injected provider and passes it to
 * the module. A null result from the module is rejected by checkNotNullFromProvides.
 */
package com.garsavex.sdk.internal;

import androidx.lifecycle.LifecycleCoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class LifecycleScopeFactory implements Factory<CoroutineScope> {
  private final Provider<LifecycleCoroutineScope> scopeProvider;

  public LifecycleScopeFactory(Provider<LifecycleCoroutineScope> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideScope(scopeProvider.get());
  }

  public static LifecycleScopeFactory create(
      Provider<LifecycleCoroutineScope> scopeProvider) {
    return new LifecycleScopeFactory(scopeProvider);
  }

  public static CoroutineScope provideScope(LifecycleCoroutineScope scope) {
    return Preconditions.checkNotNullFromProvides(LifecycleModule.INSTANCE.provideScope(scope));
  }
}
