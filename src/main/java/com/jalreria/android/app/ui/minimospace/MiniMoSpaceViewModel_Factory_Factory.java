/*
 * Supplies Dagger with the nested Factory of the MiniMoSpace view model, which needs four
 * repositories: member, localisation, profile and analytics. The class stores one provider per
 * repository and resolves all of them only when get is called. Construction goes through create,
 * because the constructor is private. The resolved repositories are forwarded positionally to
 * newInstance, which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.minimospace;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;
import com.jalreria.android.app.repository.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MiniMoSpaceViewModel_Factory_Factory implements Factory<MiniMoSpaceViewModel.Factory> {
  /**
   * Only this file among the shown ones also carries a profile repository provider, which sits
   * third in every parameter list below.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The four providers are assigned without checks. The parameter order here must stay aligned
   * with create and get.
   */
  private MiniMoSpaceViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * The providers are asked left to right: member, localisation, profile, analytics. Each call
   * yields a fresh Factory. Swapping two arguments of the same position would not compile only
   * when the types differ, and here they all do.
   */
  @Override
  public MiniMoSpaceViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), profileRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static MiniMoSpaceViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MiniMoSpaceViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, profileRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * This builder takes resolved repositories, so it can build the Factory without any providers.
   */
  public static MiniMoSpaceViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, ProfileRepository profileRepository,
      AnalyticsRepository analyticsRepository) {
    return new MiniMoSpaceViewModel.Factory(memberRepository, localisationRepository, profileRepository, analyticsRepository);
  }
}
