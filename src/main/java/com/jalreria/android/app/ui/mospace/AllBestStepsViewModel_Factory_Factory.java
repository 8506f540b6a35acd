/*
 * Supplies Dagger with the nested Factory of the AllBestSteps view model, alongside the separate
 * factory that builds the view model itself. get resolves the member repository and passes it to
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
public final class AllBestStepsViewModel_Factory_Factory implements Factory<AllBestStepsViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private AllBestStepsViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  /**
   * Each call resolves the provider once and returns a newly constructed Factory.
   */
  @Override
  public AllBestStepsViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static AllBestStepsViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new AllBestStepsViewModel_Factory_Factory(memberRepositoryProvider);
  }

  /**
   * This builder constructs the nested Factory from an already resolved member repository.
   */
  public static AllBestStepsViewModel.Factory newInstance(MemberRepository memberRepository) {
    return new AllBestStepsViewModel.Factory(memberRepository);
  }
}
