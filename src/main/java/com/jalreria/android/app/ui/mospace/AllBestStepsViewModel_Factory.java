/*
 * Supplies Dagger with the AllBestSteps view model itself, not its nested Factory. Each get call
 * resolves the member repository and passes it to newInstance, which calls the view model
 * constructor.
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
public final class AllBestStepsViewModel_Factory implements Factory<AllBestStepsViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private AllBestStepsViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  /**
   * Each call constructs a new view model, so this factory does no caching of its own.
   */
  @Override
  public AllBestStepsViewModel get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static AllBestStepsViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new AllBestStepsViewModel_Factory(memberRepositoryProvider);
  }

  /**
   * This builder creates the view model directly from a given repository, without a provider.
   */
  public static AllBestStepsViewModel newInstance(MemberRepository memberRepository) {
    return new AllBestStepsViewModel(memberRepository);
  }
}
