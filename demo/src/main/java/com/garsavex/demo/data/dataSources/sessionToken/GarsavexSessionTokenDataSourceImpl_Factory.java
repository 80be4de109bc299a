/*
 * Supplies GarsavexSessionTokenDataSourceImpl objects to Dagger: get() pulls one network service
 * from the held provider on each call and passes it to newInstance. The static create() and
 * newInstance() entry points let a component either wire the factory or construct the data source
 * directly.
 */
package com.garsavex.demo.data.dataSources.sessionToken;

import com.garsavex.demo.service.AppNetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GarsavexSessionTokenDataSourceImpl around a single AppNetworkService provider.
 */
public final class GarsavexSessionTokenDataSourceImpl_Factory implements Factory<GarsavexSessionTokenDataSourceImpl> {
  private final Provider<AppNetworkService> appNetworkServiceProvider;

  public GarsavexSessionTokenDataSourceImpl_Factory(
      Provider<AppNetworkService> appNetworkServiceProvider) {
    this.appNetworkServiceProvider = appNetworkServiceProvider;
  }

  @Override
  public GarsavexSessionTokenDataSourceImpl get() {
    // The factory caches nothing, so every call constructs a new data source.
    return newInstance(appNetworkServiceProvider.get());
  }

  public static GarsavexSessionTokenDataSourceImpl_Factory create(
      Provider<AppNetworkService> appNetworkServiceProvider) {
    return new GarsavexSessionTokenDataSourceImpl_Factory(appNetworkServiceProvider);
  }

  public static GarsavexSessionTokenDataSourceImpl newInstance(
      AppNetworkService appNetworkService) {
    return new GarsavexSessionTokenDataSourceImpl(appNetworkService);
  }
}
