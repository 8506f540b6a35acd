/*
 * Supplies the SharedPreferencesStorage binding to a Dagger graph through
 * ServiceModule.provideStorageService, with get() and the static provideStorageService sharing one
 * path.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.service.SharedPreferencesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideStorageServiceFactory implements Factory<SharedPreferencesStorage> {
  private final ServiceModule module;

  private ServiceModule_ProvideStorageServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesStorage get() {
    return provideStorageService(module);
  }

  public static ServiceModule_ProvideStorageServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideStorageServiceFactory(module);
  }

  /**
   * Being static, it can be called with any module without building a factory. A null return from
   * the module raises NullPointerException from checkNotNullFromProvides instead of being passed
   * on.
   */
  public static SharedPreferencesStorage provideStorageService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorageService());
  }
}
