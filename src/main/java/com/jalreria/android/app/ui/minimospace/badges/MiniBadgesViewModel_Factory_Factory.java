/*
 * Supplies Dagger with the nested Factory of the mini badges view model, which depends only on the
 * analytics repository. get resolves that single provider and passes it to newInstance.
 */
package com.jalreria.android.app.ui.minimospace.badges;

import com.jalreria.android.app.repository.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MiniBadgesViewModel_Factory_Factory implements Factory<MiniBadgesViewModel.Factory> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private MiniBadgesViewModel_Factory_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  /**
   * Each call asks the provider once and constructs a new Factory around the result.
   */
  @Override
  public MiniBadgesViewModel.Factory get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static MiniBadgesViewModel_Factory_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new MiniBadgesViewModel_Factory_Factory(analyticsRepositoryProvider);
  }

  /**
   * Callers with an analytics repository already in hand can use this builder and skip the
   * provider.
   */
  public static MiniBadgesViewModel.Factory newInstance(AnalyticsRepository analyticsRepository) {
    return new MiniBadgesViewModel.Factory(analyticsRepository);
  }
}
