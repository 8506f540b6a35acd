/*
 * Supplies ConfigurationService objects by pulling a ConfigurationApi from the stored provider on
 * every get and handing it to newInstance, which calls the one-argument constructor.
 */
package com.jalreria.android.app.service;

import com.jalreria.android.app.network.api.ConfigurationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded only as metadata: the factory keeps no instance, so get by
 * itself returns a new ConfigurationService on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationService_Factory implements Factory<ConfigurationService> {
  private final Provider<ConfigurationApi> configurationApiProvider;

  private ConfigurationService_Factory(Provider<ConfigurationApi> configurationApiProvider) {
    this.configurationApiProvider = configurationApiProvider;
  }

  @Override
  public ConfigurationService get() {
    return newInstance(configurationApiProvider.get());
  }

  public static ConfigurationService_Factory create(
      Provider<ConfigurationApi> configurationApiProvider) {
    return new ConfigurationService_Factory(configurationApiProvider);
  }

  public static ConfigurationService newInstance(ConfigurationApi configurationApi) {
    return new ConfigurationService(configurationApi);
  }
}
