/*
 * Dagger factory that builds a new DocumentLabels from the LocalizedStrings its provider yields.
 * Both get and the static newProcessor construct a fresh instance on every call, and no null check
 * is applied to the result.
 */
package com.garsavex.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessorFactory implements Factory<DocumentLabels> {
  private final Provider<LocalizedStrings> stringsProvider;

  public ProcessorFactory(Provider<LocalizedStrings> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public DocumentLabels get() {
    return newProcessor(stringsProvider.get());
  }

  public static ProcessorFactory create(Provider<LocalizedStrings> stringsProvider) {
    return new ProcessorFactory(stringsProvider);
  }

  public static DocumentLabels newProcessor(LocalizedStrings strings) {
    return new DocumentLabels(strings);
  }
}
