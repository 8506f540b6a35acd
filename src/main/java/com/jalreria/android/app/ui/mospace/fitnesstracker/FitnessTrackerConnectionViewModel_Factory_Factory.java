/*
 * Supplies FitnessTrackerConnectionViewModel.Factory objects by taking member, localisation,
 * configuration and analytics repositories from four providers and passing them to the factory's
 * constructor. The providers are fixed once through create and stay unresolved until get runs, so
 * each request sees whatever the providers return then. Both get and callers that already hold the
 * four repositories build the factory through newInstance, the one place its constructor is
 * called.
 */
package com.jalreria.android.app.ui.mospace.fitnesstracker;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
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
public final class FitnessTrackerConnectionViewModel_Factory_Factory implements Factory<FitnessTrackerConnectionViewModel.Factory> {
  /**
   * All four provider fields are assigned once in the constructor, and each must be non-null
   * because get calls it.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Private, so holders come only from create, which passes its four providers in this same order.
   */
  private FitnessTrackerConnectionViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public FitnessTrackerConnectionViewModel.Factory get() {
    // Providers run left to right, member first and analytics last; if one throws, the later
    // providers are not asked and no factory is returned.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static FitnessTrackerConnectionViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new FitnessTrackerConnectionViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  public static FitnessTrackerConnectionViewModel.Factory newInstance(
      MemberRepository memberRepository, LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    // A new factory is built on every call, with the repositories passed straight through in
    // constructor order.
    return new FitnessTrackerConnectionViewModel.Factory(memberRepository, localisationRepository, configurationRepository, analyticsRepository);
  }
}
