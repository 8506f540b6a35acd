/*
 * Supplies ReplaceCaptainViewModel.Factory objects to Dagger from providers of the member and
 * analytics repositories. create keeps the two providers. Each get call resolves both and passes
 * them to newInstance, which returns a freshly constructed Factory, and no other state is kept
 * between calls.
 */
package com.jalreria.android.app.ui.teams.replaceCoCaptain;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
public final class ReplaceCaptainViewModel_Factory_Factory implements Factory<ReplaceCaptainViewModel.Factory> {
  // Held unresolved, so each get call asks the provider again for a repository.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private ReplaceCaptainViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ReplaceCaptainViewModel.Factory get() {
    // Arguments are evaluated left to right, so the member provider is called before the analytics
    // provider.
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // The constructor is private, so instances come only from here. The providers are stored without
  // being read.
  public static ReplaceCaptainViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ReplaceCaptainViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // Builds the Factory straight from already-resolved repositories, and each call returns a new
  // object.
  public static ReplaceCaptainViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new ReplaceCaptainViewModel.Factory(memberRepository, analyticsRepository);
  }
}
