/*
 * Supplies AuthorizationHeaderInterceptor instances to Dagger: create wraps a Provider of
 * AppStateService, and each get call pulls a service from it and builds a fresh interceptor
 * through newInstance. newInstance can also be called directly with a service when no provider is
 * involved.
 */
package com.jalreria.android.app.network;

import com.jalreria.android.app.service.AppStateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthorizationHeaderInterceptor_Factory implements Factory<AuthorizationHeaderInterceptor> {
  private final Provider<AppStateService> stateServiceProvider;

  private AuthorizationHeaderInterceptor_Factory(Provider<AppStateService> stateServiceProvider) {
    this.stateServiceProvider = stateServiceProvider;
  }

  @Override
  public AuthorizationHeaderInterceptor get() {
    // Resolves the provider on every call; nothing is cached in this factory.
    return newInstance(stateServiceProvider.get());
  }

  public static AuthorizationHeaderInterceptor_Factory create(
      Provider<AppStateService> stateServiceProvider) {
    return new AuthorizationHeaderInterceptor_Factory(stateServiceProvider);
  }

  public static AuthorizationHeaderInterceptor newInstance(AppStateService stateService) {
    return new AuthorizationHeaderInterceptor(stateService);
  }
}
