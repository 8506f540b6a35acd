/*
 * Supplies ChatHomeViewModel.Factory objects to Dagger from five providers: the member, analytics,
 * service token and configuration repositories and a SharedPreferencesStorage. The providers are
 * kept from create() onward and read only inside get(), so none of the five dependencies is
 * obtained until a Factory is first asked for. newInstance() is the single place that calls the
 * Factory constructor. Both get() and callers that already hold all five objects go through it.
 */
package com.jalreria.android.app.ui.chat;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.MemberRepository;
import com.jalreria.android.app.repository.ServiceTokenRepository;
import com.jalreria.android.app.service.SharedPreferencesStorage;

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
public final class ChatHomeViewModel_Factory_Factory implements Factory<ChatHomeViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ServiceTokenRepository> serviceTokenRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  // Provider for the SharedPreferencesStorage that newInstance() passes to the Factory as its last
  // argument.
  private final Provider<SharedPreferencesStorage> storageProvider;

  private ChatHomeViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ServiceTokenRepository> serviceTokenRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.serviceTokenRepositoryProvider = serviceTokenRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  // The five provider calls run left to right in field order, member first and storage last. If
  // one throws, the later ones are not called and no Factory is built. Nothing is cached, so every
  // call yields a new Factory.
  @Override
  public ChatHomeViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get(), serviceTokenRepositoryProvider.get(), configurationRepositoryProvider.get(), storageProvider.get());
  }

  public static ChatHomeViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ServiceTokenRepository> serviceTokenRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new ChatHomeViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider, serviceTokenRepositoryProvider, configurationRepositoryProvider, storageProvider);
  }

  // Arguments pass straight through by position, so this parameter order has to follow the Factory
  // constructor's order.
  public static ChatHomeViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository, ServiceTokenRepository serviceTokenRepository,
      ConfigurationRepository configurationRepository, SharedPreferencesStorage storage) {
    return new ChatHomeViewModel.Factory(memberRepository, analyticsRepository, serviceTokenRepository, configurationRepository, storage);
  }
}
