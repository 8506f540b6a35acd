/*
 * Provides LoginSignUpSetViewModel.Factory objects to Dagger from member, localisation and
 * analytics repository providers. create wraps the three providers in an instance. On each get()
 * the providers are read in that order, and their results flow through newInstance into a newly
 * constructed Factory.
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
public final class LoginSignUpSetViewModel_Factory_Factory implements Factory<LoginSignUpSetViewModel.Factory> {
  // Stored as a provider, so the member repository is looked up at each get() and not when this
  // factory is created.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private, so create is the entry point; neither checks for null providers, so a null one only
  // fails on get().
  private LoginSignUpSetViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public LoginSignUpSetViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static LoginSignUpSetViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new LoginSignUpSetViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Static and stateless: the same three repositories go in, one new Factory comes out, and the
  // arguments pass through in unchanged order.
  public static LoginSignUpSetViewModel.Factory newInstance(
      MemberRepository memberRepository, LocalisationRepository localisationRepository,
      AnalyticsRepository analyticsRepository) {
    return new LoginSignUpSetViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
