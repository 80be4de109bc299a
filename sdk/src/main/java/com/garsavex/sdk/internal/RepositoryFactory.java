/*
 * Dagger factory that gets a Closeable from ServiceModule.provideNavigator, passing the
 * NfcReaderActivity supplied by its provider. Each get resolves the activity anew, and a null
 * result from the module is rejected by checkNotNullFromProvides.
 */
package com.garsavex.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<Closeable> {
  private final Provider<NfcReaderActivity> activityProvider;

  public RepositoryFactory(Provider<NfcReaderActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Closeable get() {
    return provideRepository(activityProvider.get());
  }

  public static RepositoryFactory create(Provider<NfcReaderActivity> activityProvider) {
    return new RepositoryFactory(activityProvider);
  }

  public static Closeable provideRepository(NfcReaderActivity activity) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNavigator(activity));
  }
}
