/*
 * Supplies GetstreamFeedService objects to Dagger. The factory holds a provider for GetstreamApi,
 * and each get() call asks that provider for an API and passes it to the service constructor
 * through newInstance.
 */
package com.jalreria.android.app.service.feed.getstream;

import com.jalreria.android.app.network.api.GetstreamApi;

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
public final class GetstreamFeedService_Factory implements Factory<GetstreamFeedService> {
  private final Provider<GetstreamApi> streamApiProvider;

  private GetstreamFeedService_Factory(Provider<GetstreamApi> streamApiProvider) {
    this.streamApiProvider = streamApiProvider;
  }

  @Override
  public GetstreamFeedService get() {
    // The provider is resolved here, at call time, not when the factory is built. A new service
    // object is created on every call.
    return newInstance(streamApiProvider.get());
  }

  public static GetstreamFeedService_Factory create(Provider<GetstreamApi> streamApiProvider) {
    return new GetstreamFeedService_Factory(streamApiProvider);
  }

  public static GetstreamFeedService newInstance(GetstreamApi streamApi) {
    return new GetstreamFeedService(streamApi);
  }
}
