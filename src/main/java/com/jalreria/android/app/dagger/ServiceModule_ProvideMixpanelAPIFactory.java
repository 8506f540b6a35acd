/*
 * Supplies MixpanelAPI straight from the ServiceModule with no other dependencies: get() calls
 * provideMixpanelAPI, which invokes the module method and throws NullPointerException on null.
 */
package com.jalreria.android.app.dagger;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideMixpanelAPIFactory implements Factory<MixpanelAPI> {
  private final ServiceModule module;

  private ServiceModule_ProvideMixpanelAPIFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public MixpanelAPI get() {
    // No scope is declared, so every call reaches the module again; any reuse of one MixpanelAPI
    // has to come from the module itself.
    return provideMixpanelAPI(module);
  }

  public static ServiceModule_ProvideMixpanelAPIFactory create(ServiceModule module) {
    return new ServiceModule_ProvideMixpanelAPIFactory(module);
  }

  public static MixpanelAPI provideMixpanelAPI(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanelAPI());
  }
}
