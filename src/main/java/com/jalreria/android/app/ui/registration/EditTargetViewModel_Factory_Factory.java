/*
 * Wires five repositories (member, localisation, configuration, analytics and auth) into new
 * EditTargetViewModel.Factory objects for Dagger. create is the only public way in, and it keeps
 * the five providers in final fields. get() pulls one value from each provider, in field order,
 * and passes them to newInstance, which calls the Factory constructor. Nothing is cached here, so
 * every get() yields a distinct Factory built from whatever the providers return at that moment.
 */
package com.jalreria.android.app.ui.registration;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.AuthRepository;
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
public final class EditTargetViewModel_Factory_Factory implements Factory<EditTargetViewModel.Factory> {
  // Set once in the constructor and never reassigned; the declaration order matches the argument
  // order used in get().
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // Private, so instances come only from create; it performs no null checks, so a missing provider
  // fails only when get() dereferences it.
  private EditTargetViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  // Calls the providers in the order member, localisation, configuration, analytics, auth; if one
  // throws, the later providers are not called and no Factory is built.
  @Override
  public EditTargetViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static EditTargetViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new EditTargetViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider, analyticsRepositoryProvider, authRepositoryProvider);
  }

  // Lets a caller that already holds the five repositories build a Factory without providers; the
  // values are forwarded unchanged and in the same order.
  public static EditTargetViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository,
      AuthRepository authRepository) {
    return new EditTargetViewModel.Factory(memberRepository, localisationRepository, configurationRepository, analyticsRepository, authRepository);
  }
}
