/*
 * Supplies OrganizationTypeSelectionViewModel.Factory objects to Dagger. The static create method
 * keeps providers for the localisation, configuration and analytics repositories. get resolves one
 * instance from each, in that order, and passes them to newInstance to call the Factory
 * constructor. Nothing but the three provider references is stored.
 */
package com.jalreria.android.app.ui.registration.createOrganization;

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
public final class OrganizationTypeSelectionViewModel_Factory_Factory implements Factory<OrganizationTypeSelectionViewModel.Factory> {
  // Each provider field is final and set once by the constructor, so a built factory always draws
  // from the same three sources.
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private OrganizationTypeSelectionViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public OrganizationTypeSelectionViewModel.Factory get() {
    // No caching happens here. Every get call asks each provider again and constructs a new
    // Factory around the results.
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Only way to obtain an instance, since the constructor is private. The providers are not
  // invoked yet.
  public static OrganizationTypeSelectionViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new OrganizationTypeSelectionViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Static helper shared by get and by callers that hold concrete repositories.
  public static OrganizationTypeSelectionViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, ConfigurationRepository configurationRepository,
      AnalyticsRepository analyticsRepository) {
    return new OrganizationTypeSelectionViewModel.Factory(localisationRepository, configurationRepository, analyticsRepository);
  }
}
