/*
 * Constructs SetTeamFundTargetViewModel.Factory objects from member, localisation, configuration
 * and analytics repository providers. The private constructor forces construction through
 * create(), which only stores the providers. get() resolves all four at call time and forwards
 * them to newInstance(), which builds a new nested Factory on every call. Unlike the create-team
 * factory, localisation comes before configuration in every signature here.
 */
package com.jalreria.android.app.ui.teams;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetTeamFundTargetViewModel_Factory_Factory implements Factory<SetTeamFundTargetViewModel.Factory> {
  // The provider is held unresolved so that each get() draws a repository from it at call time,
  // rather than using one captured at creation.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private SetTeamFundTargetViewModel_Factory_Factory(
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
  public SetTeamFundTargetViewModel.Factory get() {
    // Arguments are evaluated left to right, so the providers are asked in the order member,
    // localisation, configuration, analytics. An exception from one stops the rest.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static SetTeamFundTargetViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new SetTeamFundTargetViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // This can be used without providers when the four repositories are already at hand. The
  // distinct parameter types mean a reordered call does not compile.
  public static SetTeamFundTargetViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    return new SetTeamFundTargetViewModel.Factory(memberRepository, localisationRepository, configurationRepository, analyticsRepository);
  }
}
