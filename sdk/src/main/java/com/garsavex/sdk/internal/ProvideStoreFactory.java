/*
 * Builds a KeyValueStore for dependency injection from four inputs. get pulls a context, error
 * reporter, session arguments and coroutine dispatcher from their providers in that order and
 * passes them to the store module through provideStore. create is a static shortcut for the
 * constructor, and provideStore can be called directly with ready values.
 */
package com.garsavex.sdk.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Every get() calls the module again, so this factory caches no store. Scoping is left to the
 * component.
 */
public final class ProvideStoreFactory implements Factory<KeyValueStore> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<SessionArguments> sessionArgumentsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until get runs.
   */
  public ProvideStoreFactory(Provider<Context> contextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<SessionArguments> sessionArgumentsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.sessionArgumentsProvider = sessionArgumentsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public KeyValueStore get() {
    // All four providers are asked again on every call, so the store is built from whatever values
    // they return at that moment.
    return provideStore(contextProvider.get(), errorReporterProvider.get(), sessionArgumentsProvider.get(), dispatcherProvider.get());
  }

  public static ProvideStoreFactory create(Provider<Context> contextProvider,
      Provider<ErrorReporter> errorReporterProvider, Provider<SessionArguments> sessionArgumentsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideStoreFactory(contextProvider, errorReporterProvider, sessionArgumentsProvider, dispatcherProvider);
  }

  public static KeyValueStore provideStore(Context context, ErrorReporter errorReporter,
      SessionArguments sessionArguments, CoroutineDispatcher dispatcher) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideStore(context, errorReporter, sessionArguments, dispatcher));
  }
}
