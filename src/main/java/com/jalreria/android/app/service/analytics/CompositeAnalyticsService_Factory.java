/*
 * Assembles CompositeAnalyticsService from a MixpanelAPI client and a SharedPreferencesStorage.
 * create captures a provider for each; every get call resolves both, Mixpanel first, and
 * newInstance passes them to the service constructor. No service is kept between calls.
 */
package com.jalreria.android.app.service.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.jalreria.android.app.service.SharedPreferencesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositeAnalyticsService_Factory implements Factory<CompositeAnalyticsService> {
  /**
   * Both providers are final and set once in the constructor, so the same dependency sources serve
   * every get call for the life of this factory.
   */
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private CompositeAnalyticsService_Factory(Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CompositeAnalyticsService get() {
    return newInstance(mixpanelAPIProvider.get(), storageProvider.get());
  }

  public static CompositeAnalyticsService_Factory create(
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new CompositeAnalyticsService_Factory(mixpanelAPIProvider, storageProvider);
  }

  public static CompositeAnalyticsService newInstance(MixpanelAPI mixpanelAPI,
      SharedPreferencesStorage storage) {
    return new CompositeAnalyticsService(mixpanelAPI, storage);
  }
}
