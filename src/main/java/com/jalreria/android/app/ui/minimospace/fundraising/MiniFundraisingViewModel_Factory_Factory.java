/*
 * Supplies Dagger with the nested Factory of the mini fundraising view model. The class stores
 * member, localisation and analytics repository providers and resolves them only inside get. The
 * private constructor leaves create as the only way to obtain an instance. get hands the three
 * resolved repositories to newInstance in a fixed order, and newInstance constructs the Factory.
 */
package com.jalreria.android.app.ui.minimospace.fundraising;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MiniFundraisingViewModel_Factory_Factory implements Factory<MiniFundraisingViewModel.Factory> {
  /**
   * This provider and the two below are kept unresolved until get runs.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The constructor only copies the providers into final fields. A null argument is not rejected
   * here.
   */
  private MiniFundraisingViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Resolution happens in argument order: member first, localisation second, analytics last. Each
   * invocation produces a separate Factory instance.
   */
  @Override
  public MiniFundraisingViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static MiniFundraisingViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MiniFundraisingViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * This builder needs no providers. Its parameters map one to one, in order, onto the Factory
   * constructor.
   */
  public static MiniFundraisingViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new MiniFundraisingViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
