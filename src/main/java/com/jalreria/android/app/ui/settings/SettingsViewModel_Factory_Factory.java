/*
 * Supplies SettingsViewModel.Factory objects to Dagger. create stores providers for
 * SharedPreferencesStorage and for the configuration and analytics repositories. get reads one
 * value from each, storage first, and hands them to newInstance, which calls the Factory
 * constructor. Only the three provider references are kept.
 */
package com.jalreria.android.app.ui.settings;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.service.SharedPreferencesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory_Factory implements Factory<SettingsViewModel.Factory> {
  // The shared preferences storage arrives through a provider, like the repositories, so its
  // binding sets its lifetime rather than this class.
  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private SettingsViewModel_Factory_Factory(Provider<SharedPreferencesStorage> storageProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SettingsViewModel.Factory get() {
    // Every call makes fresh provider reads and builds a fresh Factory. No result is held.
    return newInstance(storageProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Public route to the private constructor. It takes the providers in the same order in which get
  // passes their values.
  public static SettingsViewModel_Factory_Factory create(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SettingsViewModel_Factory_Factory(storageProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  public static SettingsViewModel.Factory newInstance(SharedPreferencesStorage storage,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    return new SettingsViewModel.Factory(storage, configurationRepository, analyticsRepository);
  }
}
