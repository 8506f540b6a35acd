/*
 * Supplies OnboardViewModel.Factory instances to a Dagger component from one analytics provider.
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
public final class OnboardViewModel_Factory_Factory implements Factory<OnboardViewModel.Factory> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private OnboardViewModel_Factory_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Builds a new Factory on every call, so two calls give two separate objects.
  @Override
  public OnboardViewModel.Factory get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static OnboardViewModel_Factory_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new OnboardViewModel_Factory_Factory(analyticsRepositoryProvider);
  }

  public static OnboardViewModel.Factory newInstance(AnalyticsRepository analyticsRepository) {
    return new OnboardViewModel.Factory(analyticsRepository);
  }
}
