/*
 * Supplies AppStateService to a Dagger graph by calling ServiceModule.provideStateService on the
 * held module, and rejects a null result.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.service.AppStateService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is declared under javax.inject.Singleton scope, but this class stores no instance
 * itself and every get() calls the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideStateServiceFactory implements Factory<AppStateService> {
  private final ServiceModule module;

  private ServiceModule_ProvideStateServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AppStateService get() {
    return provideStateService(module);
  }

  public static ServiceModule_ProvideStateServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideStateServiceFactory(module);
  }

  public static AppStateService provideStateService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateService());
  }
}
