/*
 * Produces GoodiesViewModel objects for a Dagger component from one analytics provider. create is
 * the only way to get an instance, because the constructor is private. get asks the provider for a
 * value and passes it to newInstance, which calls the view model constructor.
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
public final class GoodiesViewModel_Factory implements Factory<GoodiesViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private GoodiesViewModel_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Asks the provider once per call and returns a new view model each time. No view model is kept
  // here.
  @Override
  public GoodiesViewModel get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static GoodiesViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new GoodiesViewModel_Factory(analyticsRepositoryProvider);
  }

  public static GoodiesViewModel newInstance(AnalyticsRepository analyticsRepository) {
    return new GoodiesViewModel(analyticsRepository);
  }
}
