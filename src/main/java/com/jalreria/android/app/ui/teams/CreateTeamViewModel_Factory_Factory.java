/*
 * Constructs CreateTeamViewModel.Factory objects from four repository providers: member,
 * configuration, localisation and analytics. create() stores the providers without resolving them.
 * Each get() asks all four for a value and hands the results to newInstance(), which always
 * constructs a new nested Factory. Nothing is cached, so two get() calls yield two distinct
 * objects; whether those objects share repositories depends on what the providers return.
 */
package com.jalreria.android.app.ui.teams;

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
public final class CreateTeamViewModel_Factory_Factory implements Factory<CreateTeamViewModel.Factory> {
  // Each provider is kept for the factory's whole life and consulted again on every get(), not
  // once at creation.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private CreateTeamViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public CreateTeamViewModel.Factory get() {
    // The providers are resolved in declared order: member, configuration, localisation,
    // analytics. If one throws, the later ones are not asked and no object is built.
    return newInstance(memberRepositoryProvider.get(), configurationRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static CreateTeamViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new CreateTeamViewModel_Factory_Factory(memberRepositoryProvider, configurationRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // The parameter order here must match the nested Factory constructor. Because all four types
  // differ, a mismatch is a compile error rather than a silent swap.
  public static CreateTeamViewModel.Factory newInstance(MemberRepository memberRepository,
      ConfigurationRepository configurationRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new CreateTeamViewModel.Factory(memberRepository, configurationRepository, localisationRepository, analyticsRepository);
  }
}
