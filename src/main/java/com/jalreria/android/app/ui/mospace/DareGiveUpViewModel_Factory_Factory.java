/*
 * Supplies Dagger with the nested Factory of the DareGiveUp view model. Unlike most of the mospace
 * factories here, it takes a configuration repository in third place instead of analytics.
 * Providers are kept until get resolves them. get passes member, localisation and configuration
 * repositories to newInstance, which builds the Factory.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DareGiveUpViewModel_Factory_Factory implements Factory<DareGiveUpViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  /**
   * This field holds the configuration repository provider, and its position is third in every
   * parameter list.
   */
  private final Provider<ConfigurationRepository> configRepositoryProvider;

  /**
   * The providers are stored without checks. A null is only noticed when get uses it.
   */
  private DareGiveUpViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Resolution order is member, localisation, configuration. A new Factory is returned on each
   * call.
   */
  @Override
  public DareGiveUpViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configRepositoryProvider.get());
  }

  public static DareGiveUpViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configRepositoryProvider) {
    return new DareGiveUpViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configRepositoryProvider);
  }

  /**
   * This builder constructs the Factory from resolved repositories, bypassing the providers.
   */
  public static DareGiveUpViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, ConfigurationRepository configRepository) {
    return new DareGiveUpViewModel.Factory(memberRepository, localisationRepository, configRepository);
  }
}
