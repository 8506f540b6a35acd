/*
 * Builds PrivateTeamRequestViewModel.Factory objects for Dagger. create stores three providers,
 * one each for the member, localisation and analytics repositories. Each get() asks every provider
 * for a value and passes the three values to newInstance, which calls the Factory constructor.
 * newInstance can also be called directly with ready repositories. The only state is the three
 * provider references.
 */
package com.jalreria.android.app.ui.teams.request;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
public final class PrivateTeamRequestViewModel_Factory_Factory implements Factory<PrivateTeamRequestViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private, so instances are built only through create.
  private PrivateTeamRequestViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public PrivateTeamRequestViewModel.Factory get() {
    // Providers are queried in constructor-argument order. Each call returns a new Factory,
    // because nothing is cached at this level.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static PrivateTeamRequestViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PrivateTeamRequestViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // This method skips the providers entirely, so the caller supplies all three repositories, which
  // are handed straight to the constructor.
  public static PrivateTeamRequestViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new PrivateTeamRequestViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
