/*
 * Builds LocalisationRepository objects for Dagger from a localisation service and preferences
 * storage. The private constructor keeps both as providers, and create() is the public entry.
 * get() resolves the two providers, service first and storage second, and passes them to
 * newInstance(), which calls the repository constructor.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.LocalisationService;
import com.jalreria.android.app.service.SharedPreferencesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalisationRepository_Factory implements Factory<LocalisationRepository> {
  private final Provider<LocalisationService> localisationServiceProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private LocalisationRepository_Factory(
      Provider<LocalisationService> localisationServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.localisationServiceProvider = localisationServiceProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public LocalisationRepository get() {
    // No instance is kept here, and the Singleton scope recorded on the class is not enforced by
    // this method, so each call returns a new repository.
    return newInstance(localisationServiceProvider.get(), storageProvider.get());
  }

  public static LocalisationRepository_Factory create(
      Provider<LocalisationService> localisationServiceProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new LocalisationRepository_Factory(localisationServiceProvider, storageProvider);
  }

  public static LocalisationRepository newInstance(LocalisationService localisationService,
      SharedPreferencesStorage storage) {
    return new LocalisationRepository(localisationService, storage);
  }
}
