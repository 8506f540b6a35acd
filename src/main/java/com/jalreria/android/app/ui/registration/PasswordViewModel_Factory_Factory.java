/*
 * Creates PasswordViewModel.Factory objects for Dagger from localisation, analytics and password
 * repository providers. create builds this holder around the three providers. Each get() resolves
 * them in that order and passes the results to newInstance, which constructs a new Factory. Here
 * analytics comes second and the password repository last, so any change to the target constructor
 * must be mirrored in all three signatures.
 */
package com.jalreria.android.app.ui.registration;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.PasswordRepository;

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
public final class PasswordViewModel_Factory_Factory implements Factory<PasswordViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // The only dependency in this class not shared with the other registration factories here; like
  // the rest, it is fetched at each get().
  private final Provider<PasswordRepository> passwordRepositoryProvider;

  private PasswordViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.passwordRepositoryProvider = passwordRepositoryProvider;
  }

  // Reads each provider once per call; a provider that throws stops construction before
  // newInstance runs.
  @Override
  public PasswordViewModel.Factory get() {
    return newInstance(localisationRepositoryProvider.get(), analyticsRepositoryProvider.get(), passwordRepositoryProvider.get());
  }

  public static PasswordViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PasswordRepository> passwordRepositoryProvider) {
    return new PasswordViewModel_Factory_Factory(localisationRepositoryProvider, analyticsRepositoryProvider, passwordRepositoryProvider);
  }

  public static PasswordViewModel.Factory newInstance(
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository,
      PasswordRepository passwordRepository) {
    return new PasswordViewModel.Factory(localisationRepository, analyticsRepository, passwordRepository);
  }
}
