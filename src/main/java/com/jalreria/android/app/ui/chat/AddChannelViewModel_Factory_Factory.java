/*
 * Supplies AddChannelViewModel.Factory objects to Dagger from member and analytics repository
 * providers. create() wraps the two providers through the private constructor without calling
 * them. get() then asks each provider for an instance and hands both to newInstance(), which
 * builds the Factory.
 */
package com.jalreria.android.app.ui.chat;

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
public final class AddChannelViewModel_Factory_Factory implements Factory<AddChannelViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private AddChannelViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // The member repository is fetched before the analytics repository, since Java evaluates
  // arguments left to right. Each call returns a new Factory; any sharing of repository instances
  // comes only from how the providers themselves behave.
  @Override
  public AddChannelViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AddChannelViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AddChannelViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider);
  }

  public static AddChannelViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new AddChannelViewModel.Factory(memberRepository, analyticsRepository);
  }
}
