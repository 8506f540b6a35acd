/*
 * Builds TeamSearchViewModel.Factory objects for Dagger. create stores four providers, for the
 * member, localisation, configuration and analytics repositories. Each get() asks every provider
 * for a value and passes them to newInstance, which calls the Factory constructor. newInstance can
 * also be called directly when the repositories are already at hand. The only state is the four
 * provider references, which are fixed at construction.
 */
package com.jalreria.android.app.ui.teams.search;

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
public final class TeamSearchViewModel_Factory_Factory implements Factory<TeamSearchViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private, so create is the only way to obtain an instance.
  private TeamSearchViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public TeamSearchViewModel.Factory get() {
    // The four providers are asked in the same order the Factory constructor takes them. Each call
    // yields a fresh Factory, since no result is kept here.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static TeamSearchViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TeamSearchViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Argument order must match the TeamSearchViewModel.Factory constructor: member, localisation,
  // configuration, then analytics.
  public static TeamSearchViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    return new TeamSearchViewModel.Factory(memberRepository, localisationRepository, configurationRepository, analyticsRepository);
  }
}
