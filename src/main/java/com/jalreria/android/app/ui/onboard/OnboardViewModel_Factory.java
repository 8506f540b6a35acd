/*
 * Produces OnboardViewModel objects for a Dagger component from one analytics provider. create is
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
public final class OnboardViewModel_Factory implements Factory<OnboardViewModel> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private OnboardViewModel_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Asks the provider once per call and returns a new view model each time. Nothing is cached.
  @Override
  public OnboardViewModel get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static OnboardViewModel_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new OnboardViewModel_Factory(analyticsRepositoryProvider);
  }

  public static OnboardViewModel newInstance(AnalyticsRepository analyticsRepository) {
    return new OnboardViewModel(analyticsRepository);
  }
}
