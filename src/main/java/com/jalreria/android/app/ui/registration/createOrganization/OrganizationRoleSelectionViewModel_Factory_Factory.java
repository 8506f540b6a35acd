/*
 * Supplies OrganizationRoleSelectionViewModel.Factory objects to Dagger from three providers, for
 * the localisation, configuration and analytics repositories. create stores the providers without
 * calling them. Each get then reads one value from every provider and hands the three to
 * newInstance, which runs the Factory constructor. The class holds no state besides the three
 * final provider fields.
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
public final class OrganizationRoleSelectionViewModel_Factory_Factory implements Factory<OrganizationRoleSelectionViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private OrganizationRoleSelectionViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public OrganizationRoleSelectionViewModel.Factory get() {
    // Values come from the providers at call time, so how each provider is bound decides whether
    // the repositories are shared or fresh. Two get calls always give two distinct Factory
    // objects.
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Public route to the private constructor. Storing the providers here costs nothing until get is
  // first called.
  public static OrganizationRoleSelectionViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new OrganizationRoleSelectionViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Direct construction path for callers that already hold the three repositories. get also uses
  // it.
  public static OrganizationRoleSelectionViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, ConfigurationRepository configurationRepository,
      AnalyticsRepository analyticsRepository) {
    return new OrganizationRoleSelectionViewModel.Factory(localisationRepository, configurationRepository, analyticsRepository);
  }
}
