/*
 * Builds SearchCompanyViewModel.Factory objects for Dagger. create stores providers for the
 * member, localisation and analytics repositories. Each get() asks every provider for a value and
 * forwards the three results to newInstance, which calls the Factory constructor. newInstance can
 * also be used directly with repositories already in hand. The only state is the provider
 * references set at construction.
 */
package com.jalreria.android.app.ui.teams.searchCompany;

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
public final class SearchCompanyViewModel_Factory_Factory implements Factory<SearchCompanyViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private, so instances come only from create.
  private SearchCompanyViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public SearchCompanyViewModel.Factory get() {
    // Each call builds a new Factory from whatever the providers return at that moment, since
    // nothing is cached here.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static SearchCompanyViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SearchCompanyViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // This method bypasses the providers; the caller passes the three repositories in constructor
  // order.
  public static SearchCompanyViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new SearchCompanyViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
