/*
 * Provides LoginTargetViewModel.Factory instances to Dagger using member, localisation and
 * analytics repositories. A create call stores the three providers. Each later get() draws one
 * repository from each provider and passes them to newInstance, which returns a freshly
 * constructed Factory. The dependency set and order match LoginSignUpSetViewModel_Factory_Factory,
 * yet the two build different Factory types.
 */
package com.jalreria.android.app.ui.registration;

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
public final class LoginTargetViewModel_Factory_Factory implements Factory<LoginTargetViewModel.Factory> {
  // Assigned once in the private constructor and read only in get().
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private LoginTargetViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // No caching: two calls return two distinct Factory objects, each built from new provider reads.
  @Override
  public LoginTargetViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // The only way to obtain an instance, since the constructor is private.
  public static LoginTargetViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new LoginTargetViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Forwards the member, localisation and analytics repositories to the Factory constructor in
  // that order.
  public static LoginTargetViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      AnalyticsRepository analyticsRepository) {
    return new LoginTargetViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
