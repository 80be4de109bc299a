/*
 * Builds LoginPresenter objects for Dagger from a login view, a StringFetcher and two LoginModel
 * dependencies. get() resolves the four providers in constructor order and passes the values to
 * newInstance. create() and newInstance() serve callers that either wire providers or already hold
 * the dependencies.
 */
package com.garsavex.demo.screens.login;

import com.garsavex.demo.utils.stringFetcher.StringFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginMVP.View> viewProvider;

  private final Provider<LoginModel> modelProvider;

  private final Provider<StringFetcher> stringFetcherProvider;

  /**
   * A second LoginModel provider, separate from modelProvider. Each get() calls both, so whether
   * the presenter receives one shared model or two depends on how LoginModel is bound.
   */
  private final Provider<LoginModel> loginModelProvider;

  public LoginPresenter_Factory(Provider<LoginMVP.View> viewProvider,
      Provider<LoginModel> modelProvider, Provider<StringFetcher> stringFetcherProvider,
      Provider<LoginModel> loginModelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.stringFetcherProvider = stringFetcherProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(viewProvider.get(), modelProvider.get(), stringFetcherProvider.get(), loginModelProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginMVP.View> viewProvider,
      Provider<LoginModel> modelProvider, Provider<StringFetcher> stringFetcherProvider,
      Provider<LoginModel> loginModelProvider) {
    return new LoginPresenter_Factory(viewProvider, modelProvider, stringFetcherProvider, loginModelProvider);
  }

  public static LoginPresenter newInstance(LoginMVP.View view, LoginModel model,
      StringFetcher stringFetcher, LoginModel loginModel) {
    return new LoginPresenter(view, model, stringFetcher, loginModel);
  }
}
