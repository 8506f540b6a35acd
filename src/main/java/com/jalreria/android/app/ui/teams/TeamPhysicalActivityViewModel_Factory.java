/*
 * Supplies TeamPhysicalActivityViewModel instances from one member repository provider. create()
 * stores the provider, and each get() resolves it and hands the repository to newInstance(), which
 * constructs a new view model every time.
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
public final class TeamPhysicalActivityViewModel_Factory implements Factory<TeamPhysicalActivityViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private TeamPhysicalActivityViewModel_Factory(
      Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public TeamPhysicalActivityViewModel get() {
    // An exception from the provider propagates from get() unchanged, and no view model is built.
    return newInstance(memberRepositoryProvider.get());
  }

  public static TeamPhysicalActivityViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new TeamPhysicalActivityViewModel_Factory(memberRepositoryProvider);
  }

  // Callers that already have a MemberRepository can build the view model directly, bypassing both
  // the provider and this class's instance.
  public static TeamPhysicalActivityViewModel newInstance(MemberRepository memberRepository) {
    return new TeamPhysicalActivityViewModel(memberRepository);
  }
}
