/*
 * Supplies FundraisingGroupSelectionViewModel.Factory objects to Dagger from four providers, for
 * the localisation, configuration, analytics and member repositories. create records the
 * providers. Each get resolves all four in that order and forwards them to newInstance, which
 * calls the Factory constructor. The four arguments keep one order across the constructor, create,
 * get and newInstance.
 */
package com.jalreria.android.app.ui.registration.group;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FundraisingGroupSelectionViewModel_Factory_Factory implements Factory<FundraisingGroupSelectionViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Comes after the other three in every parameter list, so callers of create and newInstance pass
  // the member repository last.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private FundraisingGroupSelectionViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public FundraisingGroupSelectionViewModel.Factory get() {
    // Resolves all four providers on each call and caches nothing. Repeated calls therefore yield
    // separate Factory objects, whose repositories are as shared or fresh as their bindings make
    // them.
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  // Replaces the private constructor as the public way in. No provider is called at this point.
  public static FundraisingGroupSelectionViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new FundraisingGroupSelectionViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider, memberRepositoryProvider);
  }

  // Builds the Factory directly from four repositories. get routes through here too.
  public static FundraisingGroupSelectionViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, ConfigurationRepository configurationRepository,
      AnalyticsRepository analyticsRepository, MemberRepository memberRepository) {
    return new FundraisingGroupSelectionViewModel.Factory(localisationRepository, configurationRepository, analyticsRepository, memberRepository);
  }
}
