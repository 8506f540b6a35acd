/*
 * Supplies TeamManageViewModel.Factory objects to Dagger from providers of the member,
 * localisation and analytics repositories. create keeps the three providers in final fields. On
 * every get call they are resolved and passed to newInstance, which builds a new Factory each
 * time. The provider references are the only state this class holds, so successive get calls share
 * nothing beyond what the providers themselves return.
 */
package com.jalreria.android.app.ui.teams.manage;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamManageViewModel_Factory_Factory implements Factory<TeamManageViewModel.Factory> {
  // The providers are stored unresolved, so the repository lookup is deferred to each get call.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Because the constructor is private, instances can be obtained only through create.
  private TeamManageViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public TeamManageViewModel.Factory get() {
    // Arguments are evaluated left to right, so the member repository is requested first, then
    // localisation, then analytics. A null provider raises NullPointerException at this point.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Only records the providers, so no repository is resolved when the factory is wired.
  public static TeamManageViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TeamManageViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Builds the Factory from repositories the caller already holds, skipping the providers. Each
  // call creates a new object.
  public static TeamManageViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new TeamManageViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
