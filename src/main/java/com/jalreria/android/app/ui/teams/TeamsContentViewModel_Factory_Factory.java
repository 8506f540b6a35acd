/*
 * Constructs TeamsContentViewModel.Factory objects from member, localisation and analytics
 * repository providers. The constructor is private, so create() is the way in, and it stores the
 * three providers. Each get() resolves them in that order and forwards the repositories to
 * newInstance(), which always builds a new nested Factory. No result is cached, so the
 * repositories behind each returned Factory are shared only as far as the providers share them.
 */
package com.jalreria.android.app.ui.teams;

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
public final class TeamsContentViewModel_Factory_Factory implements Factory<TeamsContentViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  // Like the other two providers, this one is resolved lazily on each get() rather than at
  // creation.
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TeamsContentViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public TeamsContentViewModel.Factory get() {
    // If one provider throws, the ones after it are not asked and no nested Factory is built.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static TeamsContentViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TeamsContentViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  public static TeamsContentViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    // All three parameter types differ, so a reordered argument list fails to compile instead of
    // mixing up repositories.
    return new TeamsContentViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
