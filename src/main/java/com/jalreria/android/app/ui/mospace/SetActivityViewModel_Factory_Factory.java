/*
 * Supplies SetActivityViewModel.Factory objects by taking a MemberRepository, a
 * LocalisationRepository and a SharedPreferencesStorage from three providers and passing them to
 * the factory's constructor in that order. create stores the providers, and get resolves them when
 * a factory is needed. newInstance does the construction, both for get and for callers that
 * already hold the repositories.
 */
package com.jalreria.android.app.ui.mospace;

import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;
import com.jalreria.android.app.service.SharedPreferencesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetActivityViewModel_Factory_Factory implements Factory<SetActivityViewModel.Factory> {
  /**
   * Set once by the constructor; none may be null, because get calls each one.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private SetActivityViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public SetActivityViewModel.Factory get() {
    // Resolution order is member, then localisation, then storage; if any provider fails,
    // construction stops before the later providers run.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), storageProvider.get());
  }

  public static SetActivityViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new SetActivityViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, storageProvider);
  }

  public static SetActivityViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, SharedPreferencesStorage storage) {
    // Returns a new factory on each call; nothing here keeps a previous instance.
    return new SetActivityViewModel.Factory(memberRepository, localisationRepository, storage);
  }
}
