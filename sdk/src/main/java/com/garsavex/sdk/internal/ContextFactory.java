/*
 * Supplies ContextService instances to the dependency graph: get resolves the Context from its
 * provider and builds a new service on every call, with no caching.
 */
package com.garsavex.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<ContextService> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextService get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  /**
   * Static builder that needs no factory instance.
   */
  public static ContextService newInstance(Context context) {
    return new ContextService(context);
  }
}
