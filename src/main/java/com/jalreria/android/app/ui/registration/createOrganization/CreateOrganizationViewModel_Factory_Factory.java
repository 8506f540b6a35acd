/*
 * Supplies CreateOrganizationViewModel.Factory objects to Dagger. The static create method stores
 * three providers, for the member, configuration and analytics repositories. Each get call reads
 * one value from each provider and passes them to newInstance, which calls the Factory
 * constructor.
 */
package com.jalreria.android.app.ui.registration.createOrganization;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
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
public final class CreateOrganizationViewModel_Factory_Factory implements Factory<CreateOrganizationViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Kept private so that instances are made only through create.
  private CreateOrganizationViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public CreateOrganizationViewModel.Factory get() {
    // The providers are read on every call, in constructor-argument order. Nothing is cached here,
    // so repeated get calls build separate Factory objects.
    return newInstance(memberRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Public route to the private constructor. It only stores the providers, so no repository is
  // resolved until get runs.
  public static CreateOrganizationViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new CreateOrganizationViewModel_Factory_Factory(memberRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Builds the Factory from repositories the caller already holds. get delegates here, so both
  // paths share one constructor call.
  public static CreateOrganizationViewModel.Factory newInstance(MemberRepository memberRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    return new CreateOrganizationViewModel.Factory(memberRepository, configurationRepository, analyticsRepository);
  }
}
