/*
 * Supplies Dagger with the AllPhysicalChallenge view model itself, as opposed to its nested
 * Factory. The class stores member, localisation and analytics repository providers and resolves
 * them each time get runs. Instances are made only through create, since the constructor is
 * private. newInstance then passes the three repositories to the view model constructor.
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
public final class AllPhysicalChallengeViewModel_Factory implements Factory<AllPhysicalChallengeViewModel> {
  /**
   * The three providers stay unresolved until get. They are the same three types the nested
   * Factory's factory receives.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The constructor copies the providers without validation. Its parameter order matches create.
   */
  private AllPhysicalChallengeViewModel_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Arguments are resolved left to right: member, localisation, analytics. Each call constructs a
   * separate view model instance.
   */
  @Override
  public AllPhysicalChallengeViewModel get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AllPhysicalChallengeViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AllPhysicalChallengeViewModel_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * This builder creates the view model directly from resolved repositories, in constructor order.
   */
  public static AllPhysicalChallengeViewModel newInstance(MemberRepository memberRepository,
                                                          LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new AllPhysicalChallengeViewModel(memberRepository, localisationRepository, analyticsRepository);
  }
}
