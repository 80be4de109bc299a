/*
 * Supplies EntryService instances: each get call resolves OtpView.EntryOptions from the provider
 * and builds a new service, so nothing is cached here.
 */
package com.garsavex.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryFactory implements Factory<EntryService> {
  private final Provider<OtpView.EntryOptions> optionsProvider;

  public EntryFactory(Provider<OtpView.EntryOptions> optionsProvider) {
    this.optionsProvider = optionsProvider;
  }

  @Override
  public EntryService get() {
    return newInstance(optionsProvider.get());
  }

  public static EntryFactory create(Provider<OtpView.EntryOptions> optionsProvider) {
    return new EntryFactory(optionsProvider);
  }

  /**
   * Construction path shared by get and by callers that already hold the options.
   */
  public static EntryService newInstance(OtpView.EntryOptions options) {
    return new EntryService(options);
  }
}
