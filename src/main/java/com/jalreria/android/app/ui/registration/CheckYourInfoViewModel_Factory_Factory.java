/*
 * Supplies CheckYourInfoViewModel.Factory instances to Dagger from a configuration repository
 * provider and an analytics repository provider. Because the constructor is private, the static
 * create method is the only way to build this class. get() then reads both providers and passes
 * their values to newInstance, which constructs a fresh Factory. A caller that already holds both
 * repositories can call newInstance directly and skip the providers.
 */
package com.jalreria.android.app.ui.registration;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;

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
public final class CheckYourInfoViewModel_Factory_Factory implements Factory<CheckYourInfoViewModel.Factory> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private CheckYourInfoViewModel_Factory_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Both providers are read on every call, configuration first and analytics second, because Java
  // evaluates arguments left to right.
  @Override
  public CheckYourInfoViewModel.Factory get() {
    return newInstance(configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static CheckYourInfoViewModel_Factory_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new CheckYourInfoViewModel_Factory_Factory(configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Arguments reach the Factory constructor in this parameter order, so any reordering has to be
  // mirrored in get() and in the constructor call below.
  public static CheckYourInfoViewModel.Factory newInstance(
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    return new CheckYourInfoViewModel.Factory(configurationRepository, analyticsRepository);
  }
}
