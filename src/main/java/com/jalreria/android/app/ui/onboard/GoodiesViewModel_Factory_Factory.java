/*
 * Supplies GoodiesViewModel.Factory instances to a Dagger component from one analytics provider.
 * create stores the provider through the private constructor. get asks it for a value on each call
 * and passes that value to newInstance, which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.onboard;

import com.jalreria.android.app.repository.AnalyticsRepository;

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
public final class GoodiesViewModel_Factory_Factory implements Factory<GoodiesViewModel.Factory> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private GoodiesViewModel_Factory_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Builds a new Factory on every call, so two calls give two separate objects.
  @Override
  public GoodiesViewModel.Factory get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static GoodiesViewModel_Factory_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new GoodiesViewModel_Factory_Factory(analyticsRepositoryProvider);
  }

  public static GoodiesViewModel.Factory newInstance(AnalyticsRepository analyticsRepository) {
    return new GoodiesViewModel.Factory(analyticsRepository);
  }
}
