/*
 * Hands out LoginViewModel.Factory objects to a Dagger graph, resolving six dependencies from
 * providers at the moment a factory is wanted. create stores the providers and get reads one value
 * from each, in a fixed order. It then forwards those values to newInstance, which runs the
 * LoginViewModel.Factory constructor. Apart from the final provider fields, nothing is cached
 * between calls.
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
public final class LoginViewModel_Factory_Factory implements Factory<LoginViewModel.Factory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  /**
   * Feeds the fourth constructor argument, between the localisation and analytics repositories.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  /**
   * Reachable only through create. Providers are kept as given and not checked or resolved here.
   */
  private LoginViewModel_Factory_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public LoginViewModel.Factory get() {
    // Resolves all six providers on each call, so a new LoginViewModel.Factory is built every
    // time. Any instance reuse comes from the providers themselves, not from this class.
    return newInstance(authRepositoryProvider.get(), memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), storageProvider.get());
  }

  /**
   * Only public way to obtain this class. Because it resolves nothing, it can be called before the
   * repositories it refers to are ready.
   */
  public static LoginViewModel_Factory_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new LoginViewModel_Factory_Factory(authRepositoryProvider, memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider, storageProvider);
  }

  /**
   * Lets callers that already hold the six instances build a factory without providers. Every
   * parameter has its own type, so swapping two of them is a compile error, not a silent mix-up.
   */
  public static LoginViewModel.Factory newInstance(AuthRepository authRepository,
      MemberRepository memberRepository, LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository,
      SharedPreferencesStorage storage) {
    return new LoginViewModel.Factory(authRepository, memberRepository, localisationRepository, configurationRepository, analyticsRepository, storage);
  }
}
