/*
 * Supplies AppDataPermissionViewModel.Factory objects to Dagger from two providers, one for
 * SharedPreferencesStorage and one for the analytics repository. create stores them. Each get
 * resolves both and passes them to newInstance, which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.settings;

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
    "rawtypes"
})
public final class AppDataPermissionViewModel_Factory_Factory implements Factory<AppDataPermissionViewModel.Factory> {
  private final Provider<SharedPreferencesStorage> storageProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private AppDataPermissionViewModel_Factory_Factory(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AppDataPermissionViewModel.Factory get() {
    // Storage is resolved before analytics on each call. Nothing is cached, so each call returns a
    // new Factory.
    return newInstance(storageProvider.get(), analyticsRepositoryProvider.get());
  }

  // The constructor is private, so this is how callers get an instance. Neither provider is
  // invoked here.
  public static AppDataPermissionViewModel_Factory_Factory create(
      Provider<SharedPreferencesStorage> storageProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AppDataPermissionViewModel_Factory_Factory(storageProvider, analyticsRepositoryProvider);
  }

  // Used by get and by callers that already hold both dependencies.
  public static AppDataPermissionViewModel.Factory newInstance(SharedPreferencesStorage storage,
      AnalyticsRepository analyticsRepository) {
    return new AppDataPermissionViewModel.Factory(storage, analyticsRepository);
  }
}
