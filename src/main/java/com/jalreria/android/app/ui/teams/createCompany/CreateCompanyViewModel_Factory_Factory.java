/*
 * Supplies CreateCompanyViewModel.Factory objects to Dagger from two providers, one for the member
 * repository and one for analytics. create stores them. Each get call resolves both and passes
 * them to newInstance, which constructs a fresh Factory, and nothing else is kept between calls.
 */
package com.jalreria.android.app.ui.teams.createCompany;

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
public final class CreateCompanyViewModel_Factory_Factory implements Factory<CreateCompanyViewModel.Factory> {
  // Held unresolved, so every get call asks this provider again rather than reusing an earlier
  // result.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private CreateCompanyViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public CreateCompanyViewModel.Factory get() {
    // The member repository is requested before analytics, because Java evaluates arguments left
    // to right.
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // The constructor is private, so this is the only way in from outside. No provider is read at
  // this point.
  public static CreateCompanyViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new CreateCompanyViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // Builds the Factory straight from repositories the caller already has, bypassing the providers.
  public static CreateCompanyViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new CreateCompanyViewModel.Factory(memberRepository, analyticsRepository);
  }
}
