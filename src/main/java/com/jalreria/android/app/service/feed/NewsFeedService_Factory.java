/*
 * Builds NewsFeedService objects from a NewsFeedApi: create captures the api provider, and get
 * resolves it on each call and passes the result to newInstance.
 */
package com.jalreria.android.app.service.feed;

import com.jalreria.android.app.network.api.NewsFeedApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsFeedService_Factory implements Factory<NewsFeedService> {
  private final Provider<NewsFeedApi> newsFeedApiProvider;

  private NewsFeedService_Factory(Provider<NewsFeedApi> newsFeedApiProvider) {
    this.newsFeedApiProvider = newsFeedApiProvider;
  }

  @Override
  public NewsFeedService get() {
    // No caching happens here, so each get yields a new NewsFeedService, while whether the
    // NewsFeedApi is shared depends on what the stored provider returns.
    return newInstance(newsFeedApiProvider.get());
  }

  public static NewsFeedService_Factory create(Provider<NewsFeedApi> newsFeedApiProvider) {
    return new NewsFeedService_Factory(newsFeedApiProvider);
  }

  public static NewsFeedService newInstance(NewsFeedApi newsFeedApi) {
    return new NewsFeedService(newsFeedApi);
  }
}
