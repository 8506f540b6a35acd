/*
 * Produces SessionValidationInterceptor objects for Dagger from a Provider of AppStateService.
 * create is the only way to build the factory, get resolves the service and constructs through
 * newInstance, and newInstance lets callers build one directly from a service.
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
public final class SessionValidationInterceptor_Factory implements Factory<SessionValidationInterceptor> {
  private final Provider<AppStateService> stateServiceProvider;

  private SessionValidationInterceptor_Factory(Provider<AppStateService> stateServiceProvider) {
    this.stateServiceProvider = stateServiceProvider;
  }

  @Override
  public SessionValidationInterceptor get() {
    // No instance is cached here, so two get calls return two separate interceptors.
    return newInstance(stateServiceProvider.get());
  }

  public static SessionValidationInterceptor_Factory create(
      Provider<AppStateService> stateServiceProvider) {
    return new SessionValidationInterceptor_Factory(stateServiceProvider);
  }

  public static SessionValidationInterceptor newInstance(AppStateService stateService) {
    return new SessionValidationInterceptor(stateService);
  }
}
