/*
 * Fills the presenter field of an existing LoginScreenActivity instead of constructing it.
 * injectMembers takes one presenter per call and assigns it through injectPresenter.
 * injectPresenter writes the field directly, so the field cannot be private.
 */
package com.garsavex.demo.screens.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginScreenActivity_MembersInjector implements MembersInjector<LoginScreenActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginScreenActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginScreenActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginScreenActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
