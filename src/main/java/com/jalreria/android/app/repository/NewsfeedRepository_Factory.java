/*
 * Creates NewsfeedRepository objects for Dagger from an app state service and a news feed service.
 * create() wraps the two providers in a factory through the private constructor. get() resolves
 * them and forwards the pair to newInstance(), which runs the repository constructor with the
 * arguments in the same order.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.AppStateService;
import com.jalreria.android.app.service.feed.NewsFeedService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both dependencies are kept as providers and resolved on each get(), so get() builds a new
 * repository each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsfeedRepository_Factory implements Factory<NewsfeedRepository> {
  private final Provider<AppStateService> stateServiceProvider;

  private final Provider<NewsFeedService> newsFeedServiceProvider;

  private NewsfeedRepository_Factory(Provider<AppStateService> stateServiceProvider,
      Provider<NewsFeedService> newsFeedServiceProvider) {
    this.stateServiceProvider = stateServiceProvider;
    this.newsFeedServiceProvider = newsFeedServiceProvider;
  }

  @Override
  public NewsfeedRepository get() {
    // The state service is resolved before the news feed service, so an exception from the first
    // stops the second from being asked.
    return newInstance(stateServiceProvider.get(), newsFeedServiceProvider.get());
  }

  public static NewsfeedRepository_Factory create(Provider<AppStateService> stateServiceProvider,
      Provider<NewsFeedService> newsFeedServiceProvider) {
    return new NewsfeedRepository_Factory(stateServiceProvider, newsFeedServiceProvider);
  }

  // Usable without providers when both services already exist.
  public static NewsfeedRepository newInstance(AppStateService stateService,
      NewsFeedService newsFeedService) {
    return new NewsfeedRepository(stateService, newsFeedService);
  }
}
