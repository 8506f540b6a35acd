/*
 * Creates ServiceTokenRepository objects for Dagger from a token service and preferences storage.
 * create() wraps both providers, get() resolves them, and newInstance() calls the constructor.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.SharedPreferencesStorage;
import com.jalreria.android.app.service.serviceToken.GetServiceTokenService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other factories here, the scope metadata is empty, so this binding is recorded as
 * unscoped rather than Singleton.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceTokenRepository_Factory implements Factory<ServiceTokenRepository> {
  private final Provider<GetServiceTokenService> serviceTokenServiceProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private ServiceTokenRepository_Factory(
      Provider<GetServiceTokenService> serviceTokenServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.serviceTokenServiceProvider = serviceTokenServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ServiceTokenRepository get() {
    // The token service is resolved first and storage second, each once per call. The result is a
    // new repository every time, and with no scope each injection gets its own repository.
    return newInstance(serviceTokenServiceProvider.get(), storageProvider.get());
  }

  public static ServiceTokenRepository_Factory create(
      Provider<GetServiceTokenService> serviceTokenServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new ServiceTokenRepository_Factory(serviceTokenServiceProvider, storageProvider);
  }

  public static ServiceTokenRepository newInstance(GetServiceTokenService serviceTokenService,
      SharedPreferencesStorage storage) {
    return new ServiceTokenRepository(serviceTokenService, storage);
  }
}
