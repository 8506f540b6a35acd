/*
 * Supplies TeamFundraisingCategorySelectViewModel.Factory objects to Dagger by holding one
 * Provider for each of the four repositories that factory needs. create stores the providers, and
 * get resolves all four and passes them to newInstance, which calls the Factory constructor. The
 * only state kept between calls is the four final provider references, so every get call builds a
 * new Factory from whatever the providers return at that moment.
 */
package com.jalreria.android.app.ui.teams.category;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata record that this binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamFundraisingCategorySelectViewModel_Factory_Factory implements Factory<TeamFundraisingCategorySelectViewModel.Factory> {
  // The providers are stored unresolved, so no repository is requested until get runs.
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  // The constructor is private, so outside code can obtain an instance only through create.
  private TeamFundraisingCategorySelectViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public TeamFundraisingCategorySelectViewModel.Factory get() {
    // Java evaluates these arguments left to right, so the localisation provider is asked first
    // and the member provider last. A null provider fails with NullPointerException here, not at
    // create.
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  // Only stores the providers and performs no lookups, so building the factory costs nothing until
  // get is called.
  public static TeamFundraisingCategorySelectViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new TeamFundraisingCategorySelectViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider, memberRepositoryProvider);
  }

  // Lets a caller that already holds the four repositories build the Factory without providers.
  // Every call returns a new instance.
  public static TeamFundraisingCategorySelectViewModel.Factory newInstance(
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository,
      MemberRepository memberRepository) {
    return new TeamFundraisingCategorySelectViewModel.Factory(localisationRepository, configurationRepository, analyticsRepository, memberRepository);
  }
}
