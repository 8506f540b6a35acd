/*
 * Constructs TeamMotivateViewModel.Factory objects from a member repository provider and an
 * analytics repository provider. create() captures both, and they are resolved only when get()
 * runs. get() then delegates to newInstance(), which calls the nested Factory constructor, so each
 * call produces a distinct object.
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
public final class TeamMotivateViewModel_Factory_Factory implements Factory<TeamMotivateViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TeamMotivateViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public TeamMotivateViewModel.Factory get() {
    // Left-to-right argument evaluation fixes the order: member first, then analytics. A null
    // provider from create() fails here with a NullPointerException.
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static TeamMotivateViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TeamMotivateViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // The parameter types differ, so swapping them is a compile error rather than a silent mix-up.
  public static TeamMotivateViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new TeamMotivateViewModel.Factory(memberRepository, analyticsRepository);
  }
}
