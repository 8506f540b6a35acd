/*
 * Supplies HostEventViewModel.Factory objects by taking a ConfigurationRepository and a
 * MemberRepository from stored providers and passing them to that factory's constructor. create
 * builds the holder from the two providers, and get resolves both when a factory is requested.
 * newInstance does the actual construction, so callers that already hold the repositories can skip
 * the providers.
 */
package com.jalreria.android.app.ui.mospace;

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
public final class HostEventViewModel_Factory_Factory implements Factory<HostEventViewModel.Factory> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  /**
   * Private, so instances come only through create; the two providers are kept unresolved until
   * get runs.
   */
  private HostEventViewModel_Factory_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public HostEventViewModel.Factory get() {
    // Each call resolves both providers, configuration first, and returns a new Factory; nothing
    // is cached here.
    return newInstance(configurationRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static HostEventViewModel_Factory_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new HostEventViewModel_Factory_Factory(configurationRepositoryProvider, memberRepositoryProvider);
  }

  public static HostEventViewModel.Factory newInstance(
      ConfigurationRepository configurationRepository, MemberRepository memberRepository) {
    return new HostEventViewModel.Factory(configurationRepository, memberRepository);
  }
}
