/*
 * Dagger factory that creates a new UserIdStore from the Context its provider returns. Both get
 * and the static newStorage construct a fresh store on every call, so nothing is cached.
 */
package com.garsavex.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<UserIdStore> {
  private final Provider<Context> contextProvider;

  public StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserIdStore get() {
    return newStorage(contextProvider.get());
  }

  public static StorageFactory create(Provider<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static UserIdStore newStorage(Context context) {
    return new UserIdStore(context);
  }
}
