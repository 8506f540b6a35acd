/*
 * Produces TeamActivityViewModel.Factory objects, the nested Factory type, from one member
 * repository provider. The stored provider is resolved again on each get(), and newInstance()
 * always calls the constructor, so repeated calls never return the same nested Factory.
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
public final class TeamActivityViewModel_Factory_Factory implements Factory<TeamActivityViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private TeamActivityViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider) {
    // No null check is made here. A null provider is accepted and only fails when get()
    // dereferences it.
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public TeamActivityViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static TeamActivityViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new TeamActivityViewModel_Factory_Factory(memberRepositoryProvider);
  }

  public static TeamActivityViewModel.Factory newInstance(MemberRepository memberRepository) {
    return new TeamActivityViewModel.Factory(memberRepository);
  }
}
