/*
 * Creates TeamFundraiserViewModel instances from member and analytics repository providers. The
 * providers stored by create() are resolved on every get(), and the results go to newInstance(),
 * which constructs a new view model each time. Because nothing is cached, each get() returns an
 * object that no earlier call returned.
 */
package com.jalreria.android.app.ui.teams;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
public final class TeamFundraiserViewModel_Factory implements Factory<TeamFundraiserViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsrepositoryProvider;

  private TeamFundraiserViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsrepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsrepositoryProvider = analyticsrepositoryProvider;
  }

  @Override
  public TeamFundraiserViewModel get() {
    // Member is resolved before analyticsrepositoryProvider. An exception from either provider
    // propagates out of get(), and no view model is built.
    return newInstance(memberRepositoryProvider.get(), analyticsrepositoryProvider.get());
  }

  public static TeamFundraiserViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsrepositoryProvider) {
    return new TeamFundraiserViewModel_Factory(memberRepositoryProvider, analyticsrepositoryProvider);
  }

  public static TeamFundraiserViewModel newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsrepository) {
    // Callers holding both repositories can construct the view model here without going through a
    // factory instance.
    return new TeamFundraiserViewModel(memberRepository, analyticsrepository);
  }
}
