/*
 * Supplies SetFundTargetViewModel.Factory objects, combining member, localisation and
 * configuration repositories taken from providers. create captures the three providers and holds
 * them unresolved. get reads each provider per request and forwards the results to newInstance,
 * which calls the factory's constructor with the same argument order. Callers that already have
 * the repositories can use newInstance directly and skip the providers.
 */
package com.jalreria.android.app.ui.mospace;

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
public final class SetFundTargetViewModel_Factory_Factory implements Factory<SetFundTargetViewModel.Factory> {
  /**
   * Final and assigned only in the constructor, so a holder always reads the same three providers;
   * each must be non-null because get dereferences it.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private SetFundTargetViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SetFundTargetViewModel.Factory get() {
    // Arguments are evaluated left to right, so the member repository provider is asked first and
    // configuration last, once each per call.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static SetFundTargetViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SetFundTargetViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider);
  }

  public static SetFundTargetViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository) {
    // Builds a new factory on every call, so repeated get calls never share one.
    return new SetFundTargetViewModel.Factory(memberRepository, localisationRepository, configurationRepository);
  }
}
