/*
 * Supplies LocParticipationViewModel.Factory instances to Dagger, built from configuration,
 * localisation and analytics repositories. create keeps the three providers, and get() reads each
 * one and hands the values to newInstance, which calls the Factory constructor. Every signature in
 * this class puts configuration first, unlike GroupSelectionViewModel_Factory_Factory, so callers
 * must follow this class's own order.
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
public final class LocParticipationViewModel_Factory_Factory implements Factory<LocParticipationViewModel.Factory> {
  // Final and assigned once in the constructor; the field order matches the parameter order of
  // create, the constructor and newInstance.
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private LocParticipationViewModel_Factory_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Creates a new Factory per call and asks each provider once per call: configuration, then
  // localisation, then analytics.
  @Override
  public LocParticipationViewModel.Factory get() {
    return newInstance(configurationRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static LocParticipationViewModel_Factory_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new LocParticipationViewModel_Factory_Factory(configurationRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Builds the Factory straight from repositories and bypasses the providers entirely.
  public static LocParticipationViewModel.Factory newInstance(
      ConfigurationRepository configurationRepository, LocalisationRepository localisationRepository,
      AnalyticsRepository analyticsRepository) {
    return new LocParticipationViewModel.Factory(configurationRepository, localisationRepository, analyticsRepository);
  }
}
