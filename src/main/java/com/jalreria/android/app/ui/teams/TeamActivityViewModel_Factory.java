/*
 * Supplies TeamActivityViewModel instances from a single member repository provider. create()
 * wraps the provider, and each get() resolves it and constructs a new view model through
 * newInstance(), with no caching in between.
 */
package com.jalreria.android.app.ui.teams;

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
public final class TeamActivityViewModel_Factory implements Factory<TeamActivityViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private TeamActivityViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public TeamActivityViewModel get() {
    // The provider is consulted on every call, so a provider that returns a different repository
    // each time gives each view model its own.
    return newInstance(memberRepositoryProvider.get());
  }

  public static TeamActivityViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new TeamActivityViewModel_Factory(memberRepositoryProvider);
  }

  public static TeamActivityViewModel newInstance(MemberRepository memberRepository) {
    return new TeamActivityViewModel(memberRepository);
  }
}
