/*
 * Supplies DonationViewModel.Factory objects to Dagger from five providers: the member,
 * localisation and configuration repositories, a SharedPreferencesStorage, and the analytics
 * repository. create() passes them through the private constructor unchanged, and no provider is
 * touched until get() runs. Each get() call pulls one object from every provider and forwards them
 * to newInstance(). newInstance() is the only place the Factory constructor is called, so direct
 * callers and Dagger build the Factory the same way.
 */
package com.jalreria.android.app.ui.donations;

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
public final class DonationViewModel_Factory_Factory implements Factory<DonationViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  // Storage sits fourth in the argument list, between the configuration and analytics
  // repositories. This differs from ChatHomeViewModel_Factory_Factory, where storage comes last.
  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private DonationViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.storageProvider = storageProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Providers are queried left to right, member first and analytics last. An exception from any of
  // them ends the call before the Factory exists. No result is cached between calls.
  @Override
  public DonationViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), storageProvider.get(), analyticsRepositoryProvider.get());
  }

  public static DonationViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DonationViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider, storageProvider, analyticsRepositoryProvider);
  }

  // Arguments pass to the Factory constructor by position, so a change to the order on either side
  // has to be made on both.
  public static DonationViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, SharedPreferencesStorage storage,
      AnalyticsRepository analyticsRepository) {
    return new DonationViewModel.Factory(memberRepository, localisationRepository, configurationRepository, storage, analyticsRepository);
  }
}
