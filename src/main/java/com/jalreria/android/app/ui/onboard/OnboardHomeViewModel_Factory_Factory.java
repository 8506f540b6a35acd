/*
 * Supplies OnboardHomeViewModel.Factory instances to a Dagger component from a storage provider
 * and an analytics provider. create stores both providers through the private constructor and asks
 * neither of them for a value. Each get call then asks both and passes the results to newInstance,
 * which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.onboard;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardHomeViewModel_Factory_Factory implements Factory<OnboardHomeViewModel.Factory> {
  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private OnboardHomeViewModel_Factory_Factory(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Storage is asked first and analytics second, because arguments are evaluated left to right. A
  // failure in the first provider stops the call before the second is asked. Each call builds a
  // new Factory.
  @Override
  public OnboardHomeViewModel.Factory get() {
    return newInstance(storageProvider.get(), analyticsRepositoryProvider.get());
  }

  public static OnboardHomeViewModel_Factory_Factory create(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new OnboardHomeViewModel_Factory_Factory(storageProvider, analyticsRepositoryProvider);
  }

  // Static, so callers that already hold both dependencies can build the Factory without
  // providers.
  public static OnboardHomeViewModel.Factory newInstance(SharedPreferencesStorage storage,
      AnalyticsRepository analyticsRepository) {
    return new OnboardHomeViewModel.Factory(storage, analyticsRepository);
  }
}
