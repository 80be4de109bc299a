/*
 * Supplies WelcomeModel objects to Dagger from a SessionTokenDataSource held only as the
 * interface, so the model receives whatever implementation is bound. Each get() takes one value
 * from the provider and delegates to newInstance. create() wraps a provider, and newInstance()
 * builds the model directly.
 */
package com.garsavex.demo.screens.welcome;

import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeModel_Factory implements Factory<WelcomeModel> {
  private final Provider<SessionTokenDataSource> sessionTokenDataSourceProvider;

  public WelcomeModel_Factory(Provider<SessionTokenDataSource> sessionTokenDataSourceProvider) {
    this.sessionTokenDataSourceProvider = sessionTokenDataSourceProvider;
  }

  @Override
  public WelcomeModel get() {
    return newInstance(sessionTokenDataSourceProvider.get());
  }

  public static WelcomeModel_Factory create(
      Provider<SessionTokenDataSource> sessionTokenDataSourceProvider) {
    return new WelcomeModel_Factory(sessionTokenDataSourceProvider);
  }

  public static WelcomeModel newInstance(SessionTokenDataSource sessionTokenDataSource) {
    return new WelcomeModel(sessionTokenDataSource);
  }
}
