/*
 * Builds TeamSettingsViewModel.Factory objects for Dagger. create stores providers for the
 * localisation and analytics repositories, and each get() passes their current values through
 * newInstance to the Factory constructor. newInstance can be called directly with ready
 * repositories.
 */
package com.jalreria.android.app.ui.teams.settings;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
public final class TeamSettingsViewModel_Factory_Factory implements Factory<TeamSettingsViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private, so create is the only way in.
  private TeamSettingsViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public TeamSettingsViewModel.Factory get() {
    // Each call makes a new Factory, because no result is cached here.
    return newInstance(localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static TeamSettingsViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TeamSettingsViewModel_Factory_Factory(localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // The caller supplies both repositories in constructor order: localisation, then analytics.
  public static TeamSettingsViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new TeamSettingsViewModel.Factory(localisationRepository, analyticsRepository);
  }
}
