/*
 * Supplies ConfigurationService: get() pulls a ConfigurationApi from its provider and passes it,
 * with the stored ServiceModule, to provideConfigurationService, which calls the module and
 * rejects a null result with NullPointerException.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.ConfigurationApi;
import com.jalreria.android.app.service.ConfigurationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideConfigurationServiceFactory implements Factory<ConfigurationService> {
  private final ServiceModule module;

  private final Provider<ConfigurationApi> configurationApiProvider;

  private ServiceModule_ProvideConfigurationServiceFactory(
      ServiceModule module, Provider<ConfigurationApi> configurationApiProvider) {
    this.module = module;
    this.configurationApiProvider = configurationApiProvider;
  }

  @Override
  public ConfigurationService get() {
    // No scope is declared, so each call asks for a new ConfigurationApi and invokes the module
    // again.
    return provideConfigurationService(module, configurationApiProvider.get());
  }

  public static ServiceModule_ProvideConfigurationServiceFactory create(
      ServiceModule module, Provider<ConfigurationApi> configurationApiProvider) {
    // The module and provider are kept as given; create() does no null check, so a null provider
    // only fails when get() runs.
    return new ServiceModule_ProvideConfigurationServiceFactory(module, configurationApiProvider);
  }

  public static ConfigurationService provideConfigurationService(
      ServiceModule instance, ConfigurationApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationService(api));
  }
}
