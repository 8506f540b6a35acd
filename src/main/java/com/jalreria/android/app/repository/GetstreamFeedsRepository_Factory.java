/*
 * Produces GetstreamFeedsRepository instances for Dagger from a single GetstreamFeedService
 * provider. get() resolves the provider and passes the service to newInstance(), which runs the
 * constructor.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.feed.getstream.GetstreamFeedService;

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
public final class GetstreamFeedsRepository_Factory implements Factory<GetstreamFeedsRepository> {
  // Holds the provider rather than the feed service itself, so the service is obtained only when
  // get() runs, once per call.
  private final Provider<GetstreamFeedService> provideGetstreamProvider;

  private GetstreamFeedsRepository_Factory(
      Provider<GetstreamFeedService> provideGetstreamProvider) {
    this.provideGetstreamProvider = provideGetstreamProvider;
  }

  @Override
  public GetstreamFeedsRepository get() {
    return newInstance(provideGetstreamProvider.get());
  }

  public static GetstreamFeedsRepository_Factory create(
      Provider<GetstreamFeedService> provideGetstreamProvider) {
    return new GetstreamFeedsRepository_Factory(provideGetstreamProvider);
  }

  public static GetstreamFeedsRepository newInstance(GetstreamFeedService provideGetstream) {
    return new GetstreamFeedsRepository(provideGetstream);
  }
}
