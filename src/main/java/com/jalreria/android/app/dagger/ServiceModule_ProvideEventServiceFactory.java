/*
 * Supplies EventService: each get() obtains an EventApi from the stored provider and passes it to
 * provideEventService, which calls the ServiceModule's method and throws NullPointerException if
 * that returns null.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.EventApi;
import com.jalreria.android.app.service.event.EventService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideEventServiceFactory implements Factory<EventService> {
  /**
   * The one module instance used for every get(), so any state it keeps is shared across calls.
   */
  private final ServiceModule module;

  private final Provider<EventApi> eventApiProvider;

  private ServiceModule_ProvideEventServiceFactory(
      ServiceModule module, Provider<EventApi> eventApiProvider) {
    this.module = module;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventService get() {
    // Unscoped, so nothing is cached here; two get() calls invoke the module twice and may return
    // different services.
    return provideEventService(module, eventApiProvider.get());
  }

  public static ServiceModule_ProvideEventServiceFactory create(
      ServiceModule module, Provider<EventApi> eventApiProvider) {
    return new ServiceModule_ProvideEventServiceFactory(module, eventApiProvider);
  }

  public static EventService provideEventService(ServiceModule instance, EventApi eventApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventService(eventApi));
  }
}
