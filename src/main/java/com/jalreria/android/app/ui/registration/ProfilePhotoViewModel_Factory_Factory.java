/*
 * Supplies ProfilePhotoViewModel.Factory instances to Dagger from member and analytics
 * repositories and a SharedPreferencesStorage. create holds the three providers. Every get() reads
 * them, member first and storage last, then passes the results to newInstance to construct a new
 * Factory. Storage is last here, whereas ProductSelectionViewModel_Factory_Factory takes it first,
 * so argument order has to be checked class by class.
 */
package com.jalreria.android.app.ui.registration;

import com.jalreria.android.app.repository.AnalyticsRepository;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilePhotoViewModel_Factory_Factory implements Factory<ProfilePhotoViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Deferred like the repository providers: the storage object is obtained only when get() runs.
  private final Provider<SharedPreferencesStorage> storageProvider;

  private ProfilePhotoViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  // Returns a freshly constructed Factory on every call, never a stored one.
  @Override
  public ProfilePhotoViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), analyticsRepositoryProvider.get(), storageProvider.get());
  }

  public static ProfilePhotoViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new ProfilePhotoViewModel_Factory_Factory(memberRepositoryProvider, analyticsRepositoryProvider, storageProvider);
  }

  // A direct construction path that skips the providers and forwards the three values unchanged.
  public static ProfilePhotoViewModel.Factory newInstance(MemberRepository memberRepository,
      AnalyticsRepository analyticsRepository, SharedPreferencesStorage storage) {
    return new ProfilePhotoViewModel.Factory(memberRepository, analyticsRepository, storage);
  }
}
