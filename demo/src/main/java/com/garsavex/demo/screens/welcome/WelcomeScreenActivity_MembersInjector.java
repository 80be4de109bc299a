/*
 * Injects a WelcomePresenter into an already created WelcomeScreenActivity by writing its
 * presenter field. injectMembers draws one presenter from the provider on each call, so injecting
 * the same activity twice replaces the field.
 */
package com.garsavex.demo.screens.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeScreenActivity_MembersInjector implements MembersInjector<WelcomeScreenActivity> {
  private final Provider<WelcomePresenter> presenterProvider;

  public WelcomeScreenActivity_MembersInjector(Provider<WelcomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelcomeScreenActivity> create(
      Provider<WelcomePresenter> presenterProvider) {
    return new WelcomeScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WelcomeScreenActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WelcomeScreenActivity instance, WelcomePresenter presenter) {
    instance.presenter = presenter;
  }
}
