/*
 * Supplies Dagger with the nested Factory of the DonationList view model. It needs only member and
 * localisation repositories. Both providers are stored through create and resolved on each get,
 * and the results are passed to newInstance, which constructs the Factory.
 */
package com.jalreria.android.app.ui.mospace;

import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DonationListViewModel_Factory_Factory implements Factory<DonationListViewModel.Factory> {
  /**
   * The two providers are kept unresolved until get runs.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private DonationListViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
  }

  /**
   * The member repository is resolved before the localisation repository, following left to right
   * argument order. Each call builds a fresh Factory.
   */
  @Override
  public DonationListViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get());
  }

  public static DonationListViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider) {
    return new DonationListViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider);
  }

  /**
   * This builder lets callers supply both repositories directly, in the same order as the Factory
   * constructor.
   */
  public static DonationListViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository) {
    return new DonationListViewModel.Factory(memberRepository, localisationRepository);
  }
}
