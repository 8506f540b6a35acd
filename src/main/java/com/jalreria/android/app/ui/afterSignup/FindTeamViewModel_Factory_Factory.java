/*
 * Supplies FindTeamViewModel.Factory objects to Dagger from three providers, for the localisation,
 * configuration and analytics repositories. The constructor is private, so create() is the only
 * way to build this class. create() stores the providers without calling them, so nothing is
 * resolved at wiring time. Each get() call asks every provider for an instance and builds a fresh
 * Factory through newInstance(). Callers that already hold the three objects can also call
 * newInstance() directly, with no providers.
 */
package com.jalreria.android.app.ui.afterSignup;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.LocalisationRepository;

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
public final class FindTeamViewModel_Factory_Factory implements Factory<FindTeamViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private FindTeamViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Java evaluates arguments left to right, so the providers are queried in the order
  // localisation, configuration, analytics. No result is cached, so two calls give two separate
  // Factory objects.
  @Override
  public FindTeamViewModel.Factory get() {
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static FindTeamViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new FindTeamViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  public static FindTeamViewModel.Factory newInstance(LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    return new FindTeamViewModel.Factory(localisationRepository, configurationRepository, analyticsRepository);
  }
}
