/*
 * Connects Dagger to JalreriaViewModel.Factory. create() captures eight providers (six
 * repositories, the preferences storage and a Mixpanel client), and get() resolves all of them in
 * the constructor's parameter order before handing them to newInstance. The static newInstance can
 * also be called directly with ready objects, bypassing the providers.
 */
package com.jalreria.android.app.ui.activity;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.AuthRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;
import com.jalreria.android.app.repository.ServiceTokenRepository;
import com.jalreria.android.app.service.SharedPreferencesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds JalreriaViewModel.Factory from eight dependencies; no view model is created here, only
 * the nested factory that receives them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JalreriaViewModel_Factory_Factory implements Factory<JalreriaViewModel.Factory> {
  // There is one provider field per constructor argument. None is resolved until get() runs, so
  // creating this factory does not build any repository.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ServiceTokenRepository> serviceTokenRepositoryProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Mixpanel client from the Mixpanel Android library, passed through unchanged like the
  // repositories.
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  // Private, so callers must go through create(), which takes the same eight providers in the same
  // order.
  private JalreriaViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ServiceTokenRepository> serviceTokenRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    // A null provider is accepted here and only fails with a NullPointerException when get() calls
    // it.
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.serviceTokenRepositoryProvider = serviceTokenRepositoryProvider;
    this.storageProvider = storageProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
  }

  // Nothing is memoised, so two get() calls produce two separate JalreriaViewModel.Factory
  // objects. They may still share repositories if the providers return shared instances.
  @Override
  public JalreriaViewModel.Factory get() {
    // Java evaluates arguments left to right, so the member repository is resolved first and the
    // Mixpanel client last. If any provider throws, the later ones are never resolved and no
    // factory is built.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), authRepositoryProvider.get(), serviceTokenRepositoryProvider.get(), storageProvider.get(), analyticsRepositoryProvider.get(), mixpanelAPIProvider.get());
  }

  public static JalreriaViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ServiceTokenRepository> serviceTokenRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider) {
    // Each call returns a new factory that stores the same provider references it was given.
    return new JalreriaViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider, authRepositoryProvider, serviceTokenRepositoryProvider, storageProvider, analyticsRepositoryProvider, mixpanelAPIProvider);
  }

  // Parameter order must match the JalreriaViewModel.Factory constructor exactly; because all
  // eight types are distinct, a reordering there fails to compile here instead of passing wrong
  // values.
  public static JalreriaViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AuthRepository authRepository,
      ServiceTokenRepository serviceTokenRepository, SharedPreferencesStorage storage,
      AnalyticsRepository analyticsRepository, MixpanelAPI mixpanelAPI) {
    // The nested factory is constructed directly, with no validation of the eight arguments in
    // this class.
    return new JalreriaViewModel.Factory(memberRepository, localisationRepository, configurationRepository, authRepository, serviceTokenRepository, storage, analyticsRepository, mixpanelAPI);
  }
}
