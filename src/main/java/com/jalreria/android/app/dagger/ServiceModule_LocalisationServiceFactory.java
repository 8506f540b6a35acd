/*
 * Supplies an unqualified, unscoped LocalisationService: each get() resolves a LocalisationApi
 * from the stored provider and passes it, with the ServiceModule, to localisationService. That
 * method calls the module's method of the same name and throws NullPointerException on a null
 * result.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.LocalisationApi;
import com.jalreria.android.app.service.LocalisationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_LocalisationServiceFactory implements Factory<LocalisationService> {
  private final ServiceModule module;

  private final Provider<LocalisationApi> localisationApiProvider;

  private ServiceModule_LocalisationServiceFactory(
      ServiceModule module, Provider<LocalisationApi> localisationApiProvider) {
    this.module = module;
    this.localisationApiProvider = localisationApiProvider;
  }

  @Override
  public LocalisationService get() {
    // A fresh LocalisationApi is requested from the provider on every call, before the module
    // method runs.
    return localisationService(module, localisationApiProvider.get());
  }

  public static ServiceModule_LocalisationServiceFactory create(
      ServiceModule module, Provider<LocalisationApi> localisationApiProvider) {
    // create() is the only way to build one, since the constructor is private.
    return new ServiceModule_LocalisationServiceFactory(module, localisationApiProvider);
  }

  public static LocalisationService localisationService(
      ServiceModule instance, LocalisationApi api) {
    return Preconditions.checkNotNullFromProvides(instance.localisationService(api));
  }
}
