/*
 * Supplies LaunchViewModel.Factory objects to a Dagger graph by keeping one Provider for each
 * dependency and resolving them only when asked. The graph builds an instance through create and
 * calls get whenever it needs a factory. get pulls a value from each of the six providers and
 * hands them to newInstance, which calls the LaunchViewModel.Factory constructor. The only state
 * is the six final provider references, fixed at construction.
 */
package com.jalreria.android.app.viewModel;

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
public final class LaunchViewModel_Factory_Factory implements Factory<LaunchViewModel.Factory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  /**
   * Supplies the ConfigurationRepository, which newInstance takes as its fourth argument.
   */
  private final Provider<ConfigurationRepository> preloadDataRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  /**
   * Private, so outside code can get an instance only through create; each provider is stored
   * exactly as passed, with no null check here.
   */
  private LaunchViewModel_Factory_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> preloadDataRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.preloadDataRepositoryProvider = preloadDataRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public LaunchViewModel.Factory get() {
    // Every call asks all six providers again, so whether two factories share a repository depends
    // on how those providers are scoped. The values are passed in the same order as newInstance's
    // parameters.
    return newInstance(authRepositoryProvider.get(), memberRepositoryProvider.get(), localisationRepositoryProvider.get(), preloadDataRepositoryProvider.get(), analyticsRepositoryProvider.get(), storageProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so no repository is requested until get
   * runs.
   */
  public static LaunchViewModel_Factory_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> preloadDataRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new LaunchViewModel_Factory_Factory(authRepositoryProvider, memberRepositoryProvider, localisationRepositoryProvider, preloadDataRepositoryProvider, analyticsRepositoryProvider, storageProvider);
  }

  /**
   * Builds a factory straight from instances the caller already holds, skipping the providers; get
   * delegates here so the constructor call exists in one place. The six parameter types all
   * differ, so arguments passed in the wrong order fail to compile.
   */
  public static LaunchViewModel.Factory newInstance(AuthRepository authRepository,
      MemberRepository memberRepository, LocalisationRepository localisationRepository,
      ConfigurationRepository preloadDataRepository, AnalyticsRepository analyticsRepository,
      SharedPreferencesStorage storage) {
    return new LaunchViewModel.Factory(authRepository, memberRepository, localisationRepository, preloadDataRepository, analyticsRepository, storage);
  }
}
