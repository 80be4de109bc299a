/*
 * Builds UserDataSourceImpl objects for Dagger from an AppNetworkService and a LocalStorage. Each
 * get() asks both providers for a value and hands them to newInstance. create() wraps the
 * providers into a factory. newInstance() lets a caller build the data source from dependencies it
 * already holds.
 */
package com.garsavex.demo.data.dataSources.login;

import com.garsavex.demo.service.AppNetworkService;
import com.garsavex.demo.utils.localStorage.LocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSourceImpl_Factory implements Factory<UserDataSourceImpl> {
  private final Provider<AppNetworkService> appNetworkServiceProvider;

  private final Provider<LocalStorage> localStorageProvider;

  public UserDataSourceImpl_Factory(Provider<AppNetworkService> appNetworkServiceProvider,
      Provider<LocalStorage> localStorageProvider) {
    this.appNetworkServiceProvider = appNetworkServiceProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public UserDataSourceImpl get() {
    return newInstance(appNetworkServiceProvider.get(), localStorageProvider.get());
  }

  public static UserDataSourceImpl_Factory create(
      Provider<AppNetworkService> appNetworkServiceProvider,
      Provider<LocalStorage> localStorageProvider) {
    return new UserDataSourceImpl_Factory(appNetworkServiceProvider, localStorageProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply both dependencies ready-made, in
   * constructor order.
   */
  public static UserDataSourceImpl newInstance(AppNetworkService appNetworkService,
      LocalStorage localStorage) {
    return new UserDataSourceImpl(appNetworkService, localStorage);
  }
}
