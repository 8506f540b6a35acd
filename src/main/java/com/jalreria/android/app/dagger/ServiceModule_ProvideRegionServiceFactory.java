/*
 * Supplies RegionService instances to a Dagger graph by calling ServiceModule.provideRegionService
 * on the module this factory holds, and rejects a null result.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.service.RegionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * An empty scope annotation marks this binding as unscoped. The factory keeps no instance, so each
 * get() calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideRegionServiceFactory implements Factory<RegionService> {
  private final ServiceModule module;

  private ServiceModule_ProvideRegionServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public RegionService get() {
    return provideRegionService(module);
  }

  public static ServiceModule_ProvideRegionServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideRegionServiceFactory(module);
  }

  public static RegionService provideRegionService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegionService());
  }
}
