/*
 * Builds WelcomePresenter objects for Dagger from the welcome view, a WelcomeModel and a
 * LoginModel from the login screen package. get() resolves the three providers in constructor
 * order, view first, and hands the values to newInstance. create() wraps the providers, and
 * newInstance() constructs the presenter from dependencies already in hand.
 */
package com.garsavex.demo.screens.welcome;

import com.garsavex.demo.screens.login.LoginModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<WelcomeMVP.View> viewProvider;

  private final Provider<WelcomeModel> modelProvider;

  private final Provider<LoginModel> loginModelProvider;

  public WelcomePresenter_Factory(Provider<WelcomeMVP.View> viewProvider,
      Provider<WelcomeModel> modelProvider, Provider<LoginModel> loginModelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public WelcomePresenter get() {
    return newInstance(viewProvider.get(), modelProvider.get(), loginModelProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<WelcomeMVP.View> viewProvider,
      Provider<WelcomeModel> modelProvider, Provider<LoginModel> loginModelProvider) {
    return new WelcomePresenter_Factory(viewProvider, modelProvider, loginModelProvider);
  }

  public static WelcomePresenter newInstance(WelcomeMVP.View view, WelcomeModel model,
      LoginModel loginModel) {
    return new WelcomePresenter(view, model, loginModel);
  }
}
