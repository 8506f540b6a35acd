/*
 * Builds AnalyticsRepository instances for Dagger: create() wraps a provider of AnalyticsService,
 * and each get() pulls a service from that provider and hands it to newInstance(), which calls the
 * repository constructor directly.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.analytics.AnalyticsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton entry only records the binding's scope. get() here keeps no instance and
 * constructs a new repository on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsRepository_Factory implements Factory<AnalyticsRepository> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private AnalyticsRepository_Factory(Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AnalyticsRepository get() {
    return newInstance(analyticsServiceProvider.get());
  }

  public static AnalyticsRepository_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AnalyticsRepository_Factory(analyticsServiceProvider);
  }

  public static AnalyticsRepository newInstance(AnalyticsService analyticsService) {
    return new AnalyticsRepository(analyticsService);
  }
}
