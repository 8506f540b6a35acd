/*
 * Supplies AtomicNotificationViewModel.Factory instances to a Dagger component from four
 * providers: service token, configuration, member and analytics. create stores the providers
 * through the private constructor and asks none of them for a value. Each get call asks all four
 * and hands the results to newInstance, which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.notification.atomic;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.MemberRepository;
import com.jalreria.android.app.repository.ServiceTokenRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AtomicNotificationViewModel_Factory_Factory implements Factory<AtomicNotificationViewModel.Factory> {
  // The four provider fields are final and are set only in the constructor.
  private final Provider<ServiceTokenRepository> serviceTokenRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private AtomicNotificationViewModel_Factory_Factory(
      Provider<ServiceTokenRepository> serviceTokenRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.serviceTokenRepositoryProvider = serviceTokenRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Arguments are evaluated left to right, so the order is service token, configuration, member,
  // then analytics. If any of them throws, the later ones are not asked and nothing is built. A
  // new Factory is made on every call.
  @Override
  public AtomicNotificationViewModel.Factory get() {
    return newInstance(serviceTokenRepositoryProvider.get(), configurationRepositoryProvider.get(), memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AtomicNotificationViewModel_Factory_Factory create(
      Provider<ServiceTokenRepository> serviceTokenRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AtomicNotificationViewModel_Factory_Factory(serviceTokenRepositoryProvider, configurationRepositoryProvider, memberRepositoryProvider, analyticsRepositoryProvider);
  }

  // Static entry that skips the providers. Its parameter order must match the
  // AtomicNotificationViewModel.Factory constructor.
  public static AtomicNotificationViewModel.Factory newInstance(
      ServiceTokenRepository serviceTokenRepository,
      ConfigurationRepository configurationRepository, MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository) {
    return new AtomicNotificationViewModel.Factory(serviceTokenRepository, configurationRepository, memberRepository, analyticsRepository);
  }
}
