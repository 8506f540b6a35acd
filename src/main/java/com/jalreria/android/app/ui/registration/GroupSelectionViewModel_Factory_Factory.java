/*
 * Produces GroupSelectionViewModel.Factory objects for Dagger from localisation, configuration and
 * analytics repository providers. The class holds only the providers. Each get() call resolves all
 * three and passes them to newInstance, which constructs a new Factory, so no Factory is reused
 * between calls.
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
public final class GroupSelectionViewModel_Factory_Factory implements Factory<GroupSelectionViewModel.Factory> {
  // Providers are stored instead of repositories, so resolution waits until get() runs.
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Reached only through create, which forwards its three providers in the same order.
  private GroupSelectionViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Resolves localisation, then configuration, then analytics; an exception from an earlier
  // provider stops the later ones from being asked.
  @Override
  public GroupSelectionViewModel.Factory get() {
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static GroupSelectionViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new GroupSelectionViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Forwards the three repositories to the Factory constructor in the order received.
  public static GroupSelectionViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, ConfigurationRepository configurationRepository,
      AnalyticsRepository analyticsRepository) {
    return new GroupSelectionViewModel.Factory(localisationRepository, configurationRepository, analyticsRepository);
  }
}
