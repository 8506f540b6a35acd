/*
 * Produces OnboardHomeViewModel objects for a Dagger component from a storage provider and an
 * analytics provider. create is the only way to get an instance, because the constructor is
 * private. Each get call asks both providers for values and hands them to newInstance, which calls
 * the view model constructor.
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
public final class OnboardHomeViewModel_Factory implements Factory<OnboardHomeViewModel> {
  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private OnboardHomeViewModel_Factory(Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Storage is asked before analytics because arguments are evaluated left to right. If the
  // storage provider throws, the analytics provider is never asked. A new view model is returned
  // on each call.
  @Override
  public OnboardHomeViewModel get() {
    return newInstance(storageProvider.get(), analyticsRepositoryProvider.get());
  }

  public static OnboardHomeViewModel_Factory create(Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new OnboardHomeViewModel_Factory(storageProvider, analyticsRepositoryProvider);
  }

  // The parameter order mirrors the OnboardHomeViewModel constructor.
  public static OnboardHomeViewModel newInstance(SharedPreferencesStorage storage,
      AnalyticsRepository analyticsRepository) {
    return new OnboardHomeViewModel(storage, analyticsRepository);
  }
}
