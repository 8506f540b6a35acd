/*
 * Supplies NewsFeedService: get() resolves a NewsFeedApi from the stored provider and passes it,
 * with the ServiceModule, to provideNewsFeedService, which calls the module's method and throws
 * NullPointerException if it returns null.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.NewsFeedApi;
import com.jalreria.android.app.service.feed.NewsFeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideNewsFeedServiceFactory implements Factory<NewsFeedService> {
  private final ServiceModule module;

  private final Provider<NewsFeedApi> newsFeedApiProvider;

  private ServiceModule_ProvideNewsFeedServiceFactory(
      ServiceModule module, Provider<NewsFeedApi> newsFeedApiProvider) {
    this.module = module;
    this.newsFeedApiProvider = newsFeedApiProvider;
  }

  @Override
  public NewsFeedService get() {
    // Unscoped, so each call fetches a NewsFeedApi and calls the module again instead of reusing
    // an earlier service.
    return provideNewsFeedService(module, newsFeedApiProvider.get());
  }

  public static ServiceModule_ProvideNewsFeedServiceFactory create(
      ServiceModule module, Provider<NewsFeedApi> newsFeedApiProvider) {
    return new ServiceModule_ProvideNewsFeedServiceFactory(module, newsFeedApiProvider);
  }

  public static NewsFeedService provideNewsFeedService(
      ServiceModule instance, NewsFeedApi newsFeedApi) {
    // Usable without a factory instance when the NewsFeedApi is already at hand.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsFeedService(newsFeedApi));
  }
}
