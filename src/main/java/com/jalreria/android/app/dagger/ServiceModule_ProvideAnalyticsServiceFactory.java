/*
 * Supplies AnalyticsService by combining two dependencies: get() resolves a MixpanelAPI and a
 * SharedPreferencesStorage from their providers and hands both, with the ServiceModule, to
 * provideAnalyticsService. That method delegates to the module and null-checks its result. No
 * scope and no qualifier are declared, so each get() goes back to the module.
 */
package com.jalreria.android.app.dagger;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.jalreria.android.app.service.SharedPreferencesStorage;
import com.jalreria.android.app.service.analytics.AnalyticsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final ServiceModule module;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private ServiceModule_ProvideAnalyticsServiceFactory(
      ServiceModule module,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.module = module;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public AnalyticsService get() {
    // Arguments are evaluated left to right, so the Mixpanel provider is queried before the
    // storage provider; an exception from the first stops the second from being asked.
    return provideAnalyticsService(module, mixpanelAPIProvider.get(), storageProvider.get());
  }

  public static ServiceModule_ProvideAnalyticsServiceFactory create(
      ServiceModule module,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new ServiceModule_ProvideAnalyticsServiceFactory(module, mixpanelAPIProvider, storageProvider);
  }

  public static AnalyticsService provideAnalyticsService(
      ServiceModule instance, MixpanelAPI api, SharedPreferencesStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(api, storage));
  }
}
