/*
 * Builds TeamFundraiserViewModel.Factory objects, the nested Factory type, from member and
 * analytics repository providers. create() is the only public way to obtain this class, and it
 * stores the providers unresolved. get() resolves both and passes them to newInstance(), which
 * always constructs a new nested Factory.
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
public final class TeamFundraiserViewModel_Factory_Factory implements Factory<TeamFundraiserViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  // This is kept as a provider rather than a repository, so the analytics dependency is looked up
  // at each get() and not when the factory is created.
  private final Provider<AnalyticsRepository> analyticsrepositoryProvider;

  private TeamFundraiserViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsrepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsrepositoryProvider = analyticsrepositoryProvider;
  }

  @Override
  public TeamFundraiserViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), analyticsrepositoryProvider.get());
  }

  public static TeamFundraiserViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsrepositoryProvider) {
    return new TeamFundraiserViewModel_Factory_Factory(memberRepositoryProvider, analyticsrepositoryProvider);
  }

  // This method is static, so callers with resolved repositories can build the nested Factory
  // without instantiating this class.
  public static TeamFundraiserViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsrepository) {
    return new TeamFundraiserViewModel.Factory(memberRepository, analyticsrepository);
  }
}
