/*
 * Supplies JoinTeamViewModel.Factory objects to Dagger from a single analytics repository
 * provider, which create() stores without calling. The provider is queried only inside get(). Each
 * get() call builds a new Factory around whatever the provider returns, with no null check made
 * here. newInstance() builds the same Factory from an analytics repository the caller already
 * holds.
 */
package com.jalreria.android.app.ui.afterSignup;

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
public final class JoinTeamViewModel_Factory_Factory implements Factory<JoinTeamViewModel.Factory> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private JoinTeamViewModel_Factory_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public JoinTeamViewModel.Factory get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static JoinTeamViewModel_Factory_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new JoinTeamViewModel_Factory_Factory(analyticsRepositoryProvider);
  }

  public static JoinTeamViewModel.Factory newInstance(AnalyticsRepository analyticsRepository) {
    return new JoinTeamViewModel.Factory(analyticsRepository);
  }
}
