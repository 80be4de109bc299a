package com.garsavex.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Despite the class name, this produces ErrorReporterImpl. Each get() builds a new one from its three
 * dependencies, resolved at that call.
 */
public final class CoroutineServiceFactory implements Factory<ErrorReporterImpl> {
  private final Provider<ErrorReportSender> rProvider;

  private final Provider<CoroutineDispatcher> flowDispatcherProvider;

  private final Provider<CoroutineScope> flowScopeProvider;

  public CoroutineServiceFactory(Provider<ErrorReportSender> rProvider,
                                 Provider<CoroutineDispatcher> flowDispatcherProvider,
                                 Provider<CoroutineScope> flowScopeProvider) {
    this.rProvider = rProvider;
    this.flowDispatcherProvider = flowDispatcherProvider;
    this.flowScopeProvider = flowScopeProvider;
  }

  @Override
  public ErrorReporterImpl get() {
    // The providers are resolved on every get(), in constructor-argument order.
    return newInstance(rProvider.get(), flowDispatcherProvider.get(), flowScopeProvider.get());
  }

  public static CoroutineServiceFactory create(Provider<ErrorReportSender> rProvider,
                                               Provider<CoroutineDispatcher> flowDispatcherProvider,
                                               Provider<CoroutineScope> flowScopeProvider) {
    return new CoroutineServiceFactory(rProvider, flowDispatcherProvider, flowScopeProvider);
  }

  /**
   * The argument order must match ErrorReporterImpl's constructor. Swapping scope and dispatcher would
   * not compile, since their types differ.
   */
  public static ErrorReporterImpl newInstance(ErrorReportSender r, CoroutineDispatcher flowDispatcher,
                                          CoroutineScope flowScope) {
    return new ErrorReporterImpl(r, flowDispatcher, flowScope);
  }
}
