/*
 * Supplies Dagger with the nested Factory of the AllPhysicalChallenge view model, which takes the
 * same member, localisation and analytics repositories as the view model itself. Providers are
 * stored at construction and resolved only inside get. The private constructor makes create the
 * entry point. newInstance forwards the resolved repositories to the Factory constructor.
 */
package com.jalreria.android.app.ui.mospace;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
public final class AllPhysicalChallengeViewModel_Factory_Factory implements Factory<AllPhysicalChallengeViewModel.Factory> {
  /**
   * No repository is fetched when this object is built. Fetching happens once per get call.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * All three fields are set here and never change afterwards. Nulls are not checked at this
   * point.
   */
  private AllPhysicalChallengeViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * The providers are asked in order: member, then localisation, then analytics. Each call results
   * in a new Factory.
   */
  @Override
  public AllPhysicalChallengeViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AllPhysicalChallengeViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AllPhysicalChallengeViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * This builder takes ready repositories, so it needs no providers at all.
   */
  public static AllPhysicalChallengeViewModel.Factory newInstance(MemberRepository memberRepository,
                                                                  LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new AllPhysicalChallengeViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
