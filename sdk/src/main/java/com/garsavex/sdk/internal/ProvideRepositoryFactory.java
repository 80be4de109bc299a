/*
 * Supplies a CurrentLanguageProvider to dependency injection by taking a SupportedLanguageSource
 * from the injected provider and passing it to the language module. create and provideRepository
 * let callers build the factory or call the module directly.
 */
package com.garsavex.sdk.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new provider built from the current task.
 */
public final class ProvideRepositoryFactory implements Factory<CurrentLanguageProvider> {
  private final Provider<SupportedLanguageSource> taskProvider;

  public ProvideRepositoryFactory(Provider<SupportedLanguageSource> taskProvider) {
    this.taskProvider = taskProvider;
  }

  @Override
  public CurrentLanguageProvider get() {
    return provideRepository(taskProvider.get());
  }

  public static ProvideRepositoryFactory create(Provider<SupportedLanguageSource> taskProvider) {
    return new ProvideRepositoryFactory(taskProvider);
  }

  public static CurrentLanguageProvider provideRepository(SupportedLanguageSource task) {
    // A null result from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(LanguageModule.INSTANCE.provideLanguageProvider(task));
  }
}
