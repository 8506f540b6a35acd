/*
 * Produces NoTeamViewModel.Factory objects that need only an analytics repository. create() wraps
 * the provider, and each get() resolves it and calls newInstance(). Every call therefore
 * constructs a new nested Factory around whatever repository the provider returns at that moment.
 */
package com.jalreria.android.app.ui.teams;

import com.jalreria.android.app.repository.AnalyticsRepository;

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
public final class NoTeamViewModel_Factory_Factory implements Factory<NoTeamViewModel.Factory> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private NoTeamViewModel_Factory_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public NoTeamViewModel.Factory get() {
    // A null provider given to create() is not rejected there; it surfaces here as a
    // NullPointerException.
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static NoTeamViewModel_Factory_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new NoTeamViewModel_Factory_Factory(analyticsRepositoryProvider);
  }

  public static NoTeamViewModel.Factory newInstance(AnalyticsRepository analyticsRepository) {
    return new NoTeamViewModel.Factory(analyticsRepository);
  }
}
