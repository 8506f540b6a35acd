/*
 * Creates EventService instances: the factory keeps the EventApi provider passed to create, and
 * each get resolves it and constructs a new service via newInstance.
 */
package com.jalreria.android.app.service.event;

import com.jalreria.android.app.network.api.EventApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventService_Factory implements Factory<EventService> {
  private final Provider<EventApi> eventApiProvider;

  private EventService_Factory(Provider<EventApi> eventApiProvider) {
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventService get() {
    return newInstance(eventApiProvider.get());
  }

  /**
   * Every create call returns a distinct factory object wrapping the given provider; nothing is
   * shared between factories.
   */
  public static EventService_Factory create(Provider<EventApi> eventApiProvider) {
    return new EventService_Factory(eventApiProvider);
  }

  public static EventService newInstance(EventApi eventApi) {
    return new EventService(eventApi);
  }
}
