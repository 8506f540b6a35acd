/*
 * Builds ProfileImagePreviewViewModel.Factory objects for Dagger from a single AnalyticsRepository
 * provider. create stores the provider, and each get() takes a repository from it and passes it to
 * newInstance, which constructs a new Factory every time.
 */
package com.jalreria.android.app.ui.profileImage;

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
public final class ProfileImagePreviewViewModel_Factory_Factory implements Factory<ProfileImagePreviewViewModel.Factory> {
  // Held as a provider rather than a repository, so the repository is fetched at each get() and
  // not when this class is built.
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private ProfileImagePreviewViewModel_Factory_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Returns a new Factory on every call; a null provider passed to create only surfaces here, as a
  // NullPointerException.
  @Override
  public ProfileImagePreviewViewModel.Factory get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static ProfileImagePreviewViewModel_Factory_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ProfileImagePreviewViewModel_Factory_Factory(analyticsRepositoryProvider);
  }

  public static ProfileImagePreviewViewModel.Factory newInstance(
      AnalyticsRepository analyticsRepository) {
    return new ProfileImagePreviewViewModel.Factory(analyticsRepository);
  }
}
