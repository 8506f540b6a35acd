/*
 * Supplies MoSpaceViewModel.Factory objects by taking six dependencies from providers held in
 * final fields and handing them to the factory's constructor: member, localisation,
 * shared-preferences storage, configuration, auth and analytics. The providers are fixed once
 * through create and read only inside get, so each get sees whatever the providers return at that
 * moment. Both get and direct callers build the factory through newInstance, whose parameter order
 * matches the MoSpaceViewModel.Factory constructor.
 */
package com.jalreria.android.app.ui.mospace;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.AuthRepository;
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
public final class MoSpaceViewModel_Factory_Factory implements Factory<MoSpaceViewModel.Factory> {
  /**
   * The six provider fields are set once in the constructor and never reassigned, and each must be
   * non-null because get dereferences it.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Reached only through create, which passes its arguments in this same order.
   */
  private MoSpaceViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.storageProvider = storageProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public MoSpaceViewModel.Factory get() {
    // Providers are resolved left to right in argument order, member repository first and
    // analytics last; if one throws, the later ones are not asked and no Factory is built.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), storageProvider.get(), configurationRepositoryProvider.get(), authRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static MoSpaceViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MoSpaceViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, storageProvider, configurationRepositoryProvider, authRepositoryProvider, analyticsRepositoryProvider);
  }

  public static MoSpaceViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, SharedPreferencesStorage storage,
      ConfigurationRepository configurationRepository, AuthRepository authRepository,
      AnalyticsRepository analyticsRepository) {
    // Builds a fresh MoSpaceViewModel.Factory on every call, so two get calls give two distinct
    // factory objects.
    return new MoSpaceViewModel.Factory(memberRepository, localisationRepository, storage, configurationRepository, authRepository, analyticsRepository);
  }
}
