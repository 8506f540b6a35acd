/*
 * Builds SetTeamPhysicalTargetViewModel.Factory objects from a member repository provider and an
 * analytics repository provider. create() stores both, and get() resolves them and passes the pair
 * to newInstance(). newInstance() constructs a new nested Factory each time, so this class never
 * hands the same instance to two calls.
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
public final class SetTeamPhysicalTargetViewModel_Factory_Factory implements Factory<SetTeamPhysicalTargetViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private SetTeamPhysicalTargetViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SetTeamPhysicalTargetViewModel.Factory get() {
    // The member provider is resolved first, then analytics. If the first fails, the second is
    // never asked and nothing is built.
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static SetTeamPhysicalTargetViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SetTeamPhysicalTargetViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // This is a direct entry point for callers that already hold both repositories and want to
  // bypass the providers. The parameter types differ, so swapping the arguments does not compile.
  public static SetTeamPhysicalTargetViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new SetTeamPhysicalTargetViewModel.Factory(memberRepository, analyticsRepository);
  }
}
