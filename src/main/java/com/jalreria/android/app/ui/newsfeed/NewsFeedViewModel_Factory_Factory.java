/*
 * Supplies NewsFeedViewModel.Factory instances to a Dagger component from a localisation provider
 * and an analytics provider. create wraps the two providers. get asks each provider for a value
 * and hands both to newInstance, which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.newsfeed;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewsFeedViewModel_Factory_Factory implements Factory<NewsFeedViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private NewsFeedViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // The localisation provider is asked before the analytics provider because arguments are
  // evaluated left to right. Each call builds a new Factory.
  @Override
  public NewsFeedViewModel.Factory get() {
    return newInstance(localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static NewsFeedViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new NewsFeedViewModel_Factory_Factory(localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Static, so code that already holds both dependencies can build the Factory without any
  // providers.
  public static NewsFeedViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new NewsFeedViewModel.Factory(localisationRepository, analyticsRepository);
  }
}
