/*
 * Creates SessionValidationInterceptorStream instances from an AppStateService. Dagger obtains the
 * factory through create, which keeps the Provider, and calls get, which fetches a service and
 * delegates construction to newInstance. The private constructor leaves create as the only way to
 * get a factory.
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
public final class SessionValidationInterceptorStream_Factory implements Factory<SessionValidationInterceptorStream> {
  private final Provider<AppStateService> stateServiceProvider;

  private SessionValidationInterceptorStream_Factory(
      Provider<AppStateService> stateServiceProvider) {
    this.stateServiceProvider = stateServiceProvider;
  }

  @Override
  public SessionValidationInterceptorStream get() {
    // Each call yields a new interceptor; the provider decides whether the service instance is
    // shared.
    return newInstance(stateServiceProvider.get());
  }

  public static SessionValidationInterceptorStream_Factory create(
      Provider<AppStateService> stateServiceProvider) {
    return new SessionValidationInterceptorStream_Factory(stateServiceProvider);
  }

  public static SessionValidationInterceptorStream newInstance(AppStateService stateService) {
    return new SessionValidationInterceptorStream(stateService);
  }
}
