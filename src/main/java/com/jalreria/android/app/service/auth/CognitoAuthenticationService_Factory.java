/*
 * Provides CognitoAuthenticationService objects built from an AuthenticationApi and a MemberApi.
 * create stores one provider per api; get resolves AuthenticationApi first, then MemberApi, and
 * newInstance passes them in that order to the constructor.
 */
package com.jalreria.android.app.service.auth;

import com.jalreria.android.app.network.api.AuthenticationApi;
import com.jalreria.android.app.network.api.MemberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope here is metadata only: get itself constructs a new service every time, so
 * this class alone never shares an instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CognitoAuthenticationService_Factory implements Factory<CognitoAuthenticationService> {
  private final Provider<AuthenticationApi> authenticationApiProvider;

  private final Provider<MemberApi> memberApiProvider;

  private CognitoAuthenticationService_Factory(Provider<AuthenticationApi> authenticationApiProvider,
      Provider<MemberApi> memberApiProvider) {
    this.authenticationApiProvider = authenticationApiProvider;
    this.memberApiProvider = memberApiProvider;
  }

  @Override
  public CognitoAuthenticationService get() {
    return newInstance(authenticationApiProvider.get(), memberApiProvider.get());
  }

  public static CognitoAuthenticationService_Factory create(
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<MemberApi> memberApiProvider) {
    return new CognitoAuthenticationService_Factory(authenticationApiProvider, memberApiProvider);
  }

  /**
   * Static entry that skips the providers entirely, for callers that already hold both apis.
   */
  public static CognitoAuthenticationService newInstance(AuthenticationApi authenticationApi,
      MemberApi memberApi) {
    return new CognitoAuthenticationService(authenticationApi, memberApi);
  }
}
