/*
 * Supplies SessionInfo to the dependency graph: each get call resolves StartSessionData from its
 * provider and constructs a new SessionInfo from it, with nothing cached between calls.
 */
package com.garsavex.sdk.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInfoFactory implements Factory<SessionInfo> {
  private final Provider<StartSessionData> startSessionDataProvider;

  public SessionInfoFactory(Provider<StartSessionData> startSessionDataProvider) {
    this.startSessionDataProvider = startSessionDataProvider;
  }

  @Override
  public SessionInfo get() {
    return newInstance(startSessionDataProvider.get());
  }

  public static SessionInfoFactory create(Provider<StartSessionData> startSessionDataProvider) {
    return new SessionInfoFactory(startSessionDataProvider);
  }

  /**
   * Direct construction path, also used by get.
   */
  public static SessionInfo newInstance(StartSessionData startSessionData) {
    return new SessionInfo(startSessionData);
  }
}
