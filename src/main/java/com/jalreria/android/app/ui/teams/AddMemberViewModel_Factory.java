/*
 * Builds AddMemberViewModel objects on demand from a member repository provider and an analytics
 * repository provider. create() stores the two providers, and get() resolves both and passes the
 * results to newInstance(), which calls the view model's constructor. Every get() therefore
 * returns a newly constructed object, and nothing is cached here.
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
public final class AddMemberViewModel_Factory implements Factory<AddMemberViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private AddMemberViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AddMemberViewModel get() {
    // Java evaluates arguments left to right, so the member provider is asked before the analytics
    // provider. A null provider passed to create() is not rejected there and fails only here, with
    // a NullPointerException.
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AddMemberViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AddMemberViewModel_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  public static AddMemberViewModel newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new AddMemberViewModel(memberRepository, analyticsRepository);
  }
}
