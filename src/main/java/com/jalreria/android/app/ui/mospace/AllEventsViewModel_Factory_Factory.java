/*
 * Supplies Dagger with the nested Factory of the AllEvents view model. It keeps only a member
 * repository provider and resolves it each time get is called, then builds the Factory through
 * newInstance.
 */
package com.jalreria.android.app.ui.mospace;

import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AllEventsViewModel_Factory_Factory implements Factory<AllEventsViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private AllEventsViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  /**
   * Each call yields a fresh Factory wrapping whatever the provider returns at that moment.
   */
  @Override
  public AllEventsViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static AllEventsViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new AllEventsViewModel_Factory_Factory(memberRepositoryProvider);
  }

  /**
   * This builder lets callers skip the provider when they already hold a member repository.
   */
  public static AllEventsViewModel.Factory newInstance(MemberRepository memberRepository) {
    return new AllEventsViewModel.Factory(memberRepository);
  }
}
