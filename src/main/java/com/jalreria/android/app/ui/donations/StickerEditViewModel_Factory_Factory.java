/*
 * Supplies StickerEditViewModel.Factory objects to Dagger from localisation and configuration
 * repository providers, the same pair that StickerViewModel_Factory_Factory takes. create() only
 * stores the providers. get() reads one instance from each and hands them to newInstance(), which
 * builds the Factory, so each get() call yields a new Factory.
 */
package com.jalreria.android.app.ui.donations;

import com.jalreria.android.app.repository.ConfigurationRepository;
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
    "rawtypes"
})
public final class StickerEditViewModel_Factory_Factory implements Factory<StickerEditViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private StickerEditViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  // Localisation is fetched before configuration, as Java evaluates arguments left to right. A
  // provider that throws stops the call before any Factory is made.
  @Override
  public StickerEditViewModel.Factory get() {
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static StickerEditViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new StickerEditViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider);
  }

  // Usable directly when both repositories are already at hand.
  public static StickerEditViewModel.Factory newInstance(
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository) {
    return new StickerEditViewModel.Factory(localisationRepository, configurationRepository);
  }
}
