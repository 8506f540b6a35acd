/*
 * Supplies AuthRepository to Dagger by holding one provider for each constructor dependency
 * (authentication, app state, analytics and preferences storage) and resolving them on demand.
 * create() is the only way to build the factory, since its constructor is private. get() asks each
 * provider for a value and forwards the four results to newInstance(), which calls the repository
 * constructor. newInstance() can also be called directly with ready objects, bypassing the
 * providers.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.AppStateService;
import com.jalreria.android.app.service.SharedPreferencesStorage;
import com.jalreria.android.app.service.analytics.AnalyticsService;
import com.jalreria.android.app.service.auth.AuthenticationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<AppStateService> stateServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private AuthRepository_Factory(Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AppStateService> stateServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are queried left to right in constructor order, one call each, so an exception
    // from an earlier provider stops the later ones from being asked. Each successful call yields
    // a fresh repository.
    return newInstance(authenticationServiceProvider.get(), stateServiceProvider.get(), analyticsServiceProvider.get(), storageProvider.get());
  }

  public static AuthRepository_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AppStateService> stateServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new AuthRepository_Factory(authenticationServiceProvider, stateServiceProvider, analyticsServiceProvider, storageProvider);
  }

  public static AuthRepository newInstance(AuthenticationService authenticationService,
      AppStateService stateService, AnalyticsService analyticsService,
      SharedPreferencesStorage storage) {
    return new AuthRepository(authenticationService, stateService, analyticsService, storage);
  }
}
