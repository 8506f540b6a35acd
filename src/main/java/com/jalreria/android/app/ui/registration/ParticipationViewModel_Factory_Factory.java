/*
 * Supplies ParticipationViewModel.Factory objects to Dagger, each built from localisation,
 * configuration and analytics repositories. create captures the providers once, and get() queries
 * all three on every call and routes the results through newInstance to the Factory constructor.
 * The dependency list and its order are the same as in GroupSelectionViewModel_Factory_Factory,
 * while LocParticipationViewModel_Factory_Factory puts configuration first.
 */
package com.jalreria.android.app.ui.registration;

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
public final class ParticipationViewModel_Factory_Factory implements Factory<ParticipationViewModel.Factory> {
  // Final provider fields; the instance holds no other state, so get() depends only on what the
  // providers return.
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private ParticipationViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Calls the providers left to right as written and returns a new Factory each time.
  @Override
  public ParticipationViewModel.Factory get() {
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static ParticipationViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ParticipationViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Lets a caller pass repositories it already holds and get a Factory without touching the
  // providers.
  public static ParticipationViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, ConfigurationRepository configurationRepository,
      AnalyticsRepository analyticsRepository) {
    return new ParticipationViewModel.Factory(localisationRepository, configurationRepository, analyticsRepository);
  }
}
