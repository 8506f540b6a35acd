/*
 * Connects Dagger to RegistrationViewModel.Factory with the same shape as the sibling factories.
 * create() stores five providers, get() resolves them, and newInstance passes the results to the
 * nested factory's constructor.
 */
package com.jalreria.android.app.ui.activity;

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

/**
 * Builds RegistrationViewModel.Factory from five dependencies; storage comes first here, unlike
 * JalreriaViewModel_Factory_Factory, where it is sixth.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationViewModel_Factory_Factory implements Factory<RegistrationViewModel.Factory> {
  // Declared first to mirror the constructor's parameter order; the field order carries no other
  // meaning.
  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Unlike JalreriaViewModel_Factory_Factory, this class takes no AuthRepository,
  // ServiceTokenRepository or Mixpanel client, only the storage and four repositories.
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  // Private, so create() is the only way in; the providers are stored as given, with no checks.
  private RegistrationViewModel_Factory_Factory(Provider<SharedPreferencesStorage> storageProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public RegistrationViewModel.Factory get() {
    // Resolution follows the argument list, from storage first to the configuration repository
    // last. An exception from any provider stops the remaining ones and no factory is returned.
    return newInstance(storageProvider.get(), memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static RegistrationViewModel_Factory_Factory create(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    // Every call yields a distinct factory instance over the same five provider references.
    return new RegistrationViewModel_Factory_Factory(storageProvider, memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider, configurationRepositoryProvider);
  }

  public static RegistrationViewModel.Factory newInstance(SharedPreferencesStorage storage,
      MemberRepository memberRepository, LocalisationRepository localisationRepository,
      AnalyticsRepository analyticsRepository, ConfigurationRepository configurationRepository) {
    // Each call builds a separate RegistrationViewModel.Factory; whether the passed repositories
    // are shared depends on how the caller obtained them.
    return new RegistrationViewModel.Factory(storage, memberRepository, localisationRepository, analyticsRepository, configurationRepository);
  }
}
