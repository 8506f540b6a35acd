/*
 * Supplies SearchWorkplaceViewModel.Factory objects to Dagger. create stores providers for the
 * member, localisation and analytics repositories. get draws one value from each and passes them,
 * in that order, to newInstance, which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.searchWorkplace;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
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
public final class SearchWorkplaceViewModel_Factory_Factory implements Factory<SearchWorkplaceViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private so that instances are made only through create.
  private SearchWorkplaceViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SearchWorkplaceViewModel.Factory get() {
    // Every call queries the providers anew and builds a new Factory. This class keeps no result
    // between calls.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Public replacement for the private constructor. The providers stay untouched until get.
  public static SearchWorkplaceViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SearchWorkplaceViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Direct path for code that already has the three repositories. get shares it, so construction
  // happens in one place.
  public static SearchWorkplaceViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new SearchWorkplaceViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
