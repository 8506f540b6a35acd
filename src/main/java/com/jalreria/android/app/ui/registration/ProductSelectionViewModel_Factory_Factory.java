/*
 * Builds ProductSelectionViewModel.Factory objects for Dagger from five dependencies: a
 * SharedPreferencesStorage plus localisation, configuration, member and analytics repositories.
 * create stores the five providers. get() reads each provider once, storage first, and passes the
 * values to newInstance, which constructs a new Factory per call. Storage comes from the service
 * package rather than the repository package, and it is the only dependency here that is not a
 * repository.
 */
package com.jalreria.android.app.ui.registration;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;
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
public final class ProductSelectionViewModel_Factory_Factory implements Factory<ProductSelectionViewModel.Factory> {
  // Provider of the storage service; it is read first in get(), so if it throws, none of the
  // repository providers is asked.
  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private, reached only through create, which forwards the providers in this exact order with no
  // null checks.
  private ProductSelectionViewModel_Factory_Factory(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Each call returns a distinct Factory; nothing from a previous call is reused.
  @Override
  public ProductSelectionViewModel.Factory get() {
    return newInstance(storageProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static ProductSelectionViewModel_Factory_Factory create(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ProductSelectionViewModel_Factory_Factory(storageProvider, localisationRepositoryProvider, configurationRepositoryProvider, memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // Takes the storage and four repositories in the order the Factory constructor receives them, so
  // editing either list means editing get() and create as well.
  public static ProductSelectionViewModel.Factory newInstance(SharedPreferencesStorage storage,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new ProductSelectionViewModel.Factory(storage, localisationRepository, configurationRepository, memberRepository, analyticsRepository);
  }
}
