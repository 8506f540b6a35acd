/*
 * Supplies MoGalleryViewModel.Factory objects to Dagger from configuration and analytics
 * repository providers. create() only stores the providers. They are read inside get(), which
 * passes one instance of each to newInstance() to build the Factory.
 */
package com.jalreria.android.app.ui.donations;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;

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
public final class MoGalleryViewModel_Factory_Factory implements Factory<MoGalleryViewModel.Factory> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private MoGalleryViewModel_Factory_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Configuration is fetched before analytics because Java evaluates arguments left to right. Each
  // call builds a new Factory; whether the two repositories are shared between calls depends on
  // the providers alone.
  @Override
  public MoGalleryViewModel.Factory get() {
    return newInstance(configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static MoGalleryViewModel_Factory_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MoGalleryViewModel_Factory_Factory(configurationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Lets code that already holds both repositories build the Factory without any provider.
  public static MoGalleryViewModel.Factory newInstance(
      ConfigurationRepository configurationRepository, AnalyticsRepository analyticsRepository) {
    return new MoGalleryViewModel.Factory(configurationRepository, analyticsRepository);
  }
}
