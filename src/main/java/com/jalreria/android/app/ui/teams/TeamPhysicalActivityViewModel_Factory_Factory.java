/*
 * Produces TeamPhysicalActivityViewModel.Factory objects, the nested Factory type, from a member
 * repository provider. The provider stored by create() is resolved on each get(), and
 * newInstance() always constructs, so every call returns a new nested Factory.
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
public final class TeamPhysicalActivityViewModel_Factory_Factory implements Factory<TeamPhysicalActivityViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private TeamPhysicalActivityViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider) {
    // The provider is stored without a null check. A null value is accepted here and fails only
    // when get() calls it.
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public TeamPhysicalActivityViewModel.Factory get() {
    // Any exception thrown by the provider propagates from get() unchanged, and no nested Factory
    // is built.
    return newInstance(memberRepositoryProvider.get());
  }

  public static TeamPhysicalActivityViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new TeamPhysicalActivityViewModel_Factory_Factory(memberRepositoryProvider);
  }

  public static TeamPhysicalActivityViewModel.Factory newInstance(MemberRepository memberRepository) {
    return new TeamPhysicalActivityViewModel.Factory(memberRepository);
  }
}
