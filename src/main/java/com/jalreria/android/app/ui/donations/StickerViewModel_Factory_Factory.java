/*
 * Supplies StickerViewModel.Factory objects to Dagger from a localisation and a configuration
 * repository provider. The constructor is private, so create() is the only way in, and it stores
 * the providers untouched. get() then fetches one instance from each, localisation first, and
 * passes them to newInstance(), which builds a new Factory every time.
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
public final class StickerViewModel_Factory_Factory implements Factory<StickerViewModel.Factory> {
  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private StickerViewModel_Factory_Factory(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  // Nothing is cached here, so two get() calls give two Factory objects. They may still share
  // repositories if the providers return the same instances.
  @Override
  public StickerViewModel.Factory get() {
    return newInstance(localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static StickerViewModel_Factory_Factory create(
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new StickerViewModel_Factory_Factory(localisationRepositoryProvider, configurationRepositoryProvider);
  }

  // Argument order matches the Factory constructor, with localisation first.
  public static StickerViewModel.Factory newInstance(LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository) {
    return new StickerViewModel.Factory(localisationRepository, configurationRepository);
  }
}
