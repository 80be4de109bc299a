/*
 * Creates LoginModel objects for Dagger from a SessionTokenDataSource and a UserDataSource, both
 * requested as interfaces so the bound implementations decide the behaviour. get() pulls one value
 * from each provider per call and delegates to newInstance. create() builds the factory from
 * providers, and newInstance() constructs the model from ready dependencies.
 */
package com.garsavex.demo.screens.login;

import com.garsavex.demo.data.dataSources.login.UserDataSource;
import com.garsavex.demo.data.dataSources.sessionToken.SessionTokenDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<SessionTokenDataSource> sessionTokenDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public LoginModel_Factory(Provider<SessionTokenDataSource> sessionTokenDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.sessionTokenDataSourceProvider = sessionTokenDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public LoginModel get() {
    // The session token source is resolved before the user source; a provider that throws stops
    // construction.
    return newInstance(sessionTokenDataSourceProvider.get(), userDataSourceProvider.get());
  }

  public static LoginModel_Factory create(
      Provider<SessionTokenDataSource> sessionTokenDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new LoginModel_Factory(sessionTokenDataSourceProvider, userDataSourceProvider);
  }

  public static LoginModel newInstance(SessionTokenDataSource sessionTokenDataSource,
      UserDataSource userDataSource) {
    return new LoginModel(sessionTokenDataSource, userDataSource);
  }
}
