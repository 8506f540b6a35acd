/*
 * Builds AddMemberViewModel.Factory objects, the nested Factory type rather than the view model
 * itself, from member and analytics repository providers. The constructor is private, so create()
 * is the only way in, and it just stores the providers. Each get() resolves both providers and
 * constructs a new nested Factory through newInstance().
 */
package com.jalreria.android.app.ui.teams;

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
    "rawtypes"
})
public final class AddMemberViewModel_Factory_Factory implements Factory<AddMemberViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private AddMemberViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AddMemberViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AddMemberViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AddMemberViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // Callers that already hold resolved repositories can use this directly and skip the providers.
  // The two parameters have distinct types, so passing them in the wrong order fails to compile.
  public static AddMemberViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new AddMemberViewModel.Factory(memberRepository, analyticsRepository);
  }
}
