/*
 * Produces SignUpViewModel.Factory objects for a Dagger graph from five dependency providers.
 * Unlike the launch and login variants, it takes no SharedPreferencesStorage. Its parameter order
 * also differs: configuration comes second, ahead of localisation and member. create stores the
 * providers, get resolves them on each call, and newInstance passes the values to the
 * SignUpViewModel.Factory constructor.
 */
package com.jalreria.android.app.viewModel;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.AuthRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModel_Factory_Factory implements Factory<SignUpViewModel.Factory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Second in every parameter list here, whereas the other view-model factories put configuration
   * fourth.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Private; instances come only from create, which passes the providers through untouched.
   */
  private SignUpViewModel_Factory_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SignUpViewModel.Factory get() {
    // Queries each provider anew per call and passes the results in newInstance's order, so every
    // call yields a separate SignUpViewModel.Factory.
    return newInstance(authRepositoryProvider.get(), configurationRepositoryProvider.get(), localisationRepositoryProvider.get(), memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Stores the five providers without calling any of them.
   */
  public static SignUpViewModel_Factory_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SignUpViewModel_Factory_Factory(authRepositoryProvider, configurationRepositoryProvider, localisationRepositoryProvider, memberRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Direct construction path used by get. The five parameter types are distinct, so an ordering
   * mistake fails to compile rather than wiring the wrong repository.
   */
  public static SignUpViewModel.Factory newInstance(AuthRepository authRepository,
      ConfigurationRepository configurationRepository,
      LocalisationRepository localisationRepository, MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new SignUpViewModel.Factory(authRepository, configurationRepository, localisationRepository, memberRepository, analyticsRepository);
  }
}
