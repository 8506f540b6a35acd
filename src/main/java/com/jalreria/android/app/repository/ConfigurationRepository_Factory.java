/*
 * Creates ConfigurationRepository objects for Dagger from four dependencies: configuration, media
 * file, region and preferences storage services. The factory stores a provider for each, and it
 * can be built only through create(). get() resolves the providers and passes the results, in that
 * fixed order, to newInstance(). Because newInstance() is static and takes plain objects, callers
 * can build the repository without any providers.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.ConfigurationService;
import com.jalreria.android.app.service.MediaFileService;
import com.jalreria.android.app.service.RegionService;
import com.jalreria.android.app.service.SharedPreferencesStorage;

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
public final class ConfigurationRepository_Factory implements Factory<ConfigurationRepository> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<MediaFileService> mediaFileServiceProvider;

  private final Provider<RegionService> regionServiceProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private ConfigurationRepository_Factory(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<MediaFileService> mediaFileServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.mediaFileServiceProvider = mediaFileServiceProvider;
    this.regionServiceProvider = regionServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Each provider is asked once per call, in constructor-parameter order. No result is cached,
    // so two get() calls give two repositories, and any exception from a provider propagates to
    // the caller.
    return newInstance(configurationServiceProvider.get(), mediaFileServiceProvider.get(), regionServiceProvider.get(), storageProvider.get());
  }

  public static ConfigurationRepository_Factory create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<MediaFileService> mediaFileServiceProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new ConfigurationRepository_Factory(configurationServiceProvider, mediaFileServiceProvider, regionServiceProvider, storageProvider);
  }

  // Argument order must match the ConfigurationRepository constructor. This is the only place in
  // this factory where that constructor is called.
  public static ConfigurationRepository newInstance(
      ConfigurationService configurationService, MediaFileService mediaFileService,
      RegionService regionService, SharedPreferencesStorage storage) {
    return new ConfigurationRepository(configurationService, mediaFileService, regionService, storage);
  }
}
