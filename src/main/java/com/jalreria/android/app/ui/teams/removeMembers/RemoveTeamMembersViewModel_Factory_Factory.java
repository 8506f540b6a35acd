/*
 * Supplies RemoveTeamMembersViewModel.Factory objects to Dagger from providers of the member and
 * analytics repositories. create records both providers. Every get call resolves them and hands
 * the results to newInstance, which builds a new Factory each time, so calls share nothing but the
 * two provider fields.
 */
package com.jalreria.android.app.ui.teams.removeMembers;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RemoveTeamMembersViewModel_Factory_Factory implements Factory<RemoveTeamMembersViewModel.Factory> {
  // Kept as a provider, so the repository is looked up only when get is called, not when the
  // factory is created.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private RemoveTeamMembersViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public RemoveTeamMembersViewModel.Factory get() {
    // The member repository is resolved first and analytics second, because Java evaluates
    // arguments left to right.
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // The only way to construct this class from outside, since the constructor is private. No
  // lookups happen here.
  public static RemoveTeamMembersViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new RemoveTeamMembersViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // Lets a caller with both repositories in hand build the Factory without providers.
  public static RemoveTeamMembersViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new RemoveTeamMembersViewModel.Factory(memberRepository, analyticsRepository);
  }
}
