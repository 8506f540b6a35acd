/*
 * Builds ProfileRepository objects for Dagger from one ProfileRedirectServices provider. create()
 * stores it through the private constructor, and get() resolves it before calling newInstance(),
 * the only place the repository constructor is invoked.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.member.ProfileRedirectServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  // Holds the provider, not the service, so the service is obtained only when get() runs.
  private final Provider<ProfileRedirectServices> profileRedirectServicesProvider;

  private ProfileRepository_Factory(
      Provider<ProfileRedirectServices> profileRedirectServicesProvider) {
    this.profileRedirectServicesProvider = profileRedirectServicesProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(profileRedirectServicesProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<ProfileRedirectServices> profileRedirectServicesProvider) {
    return new ProfileRepository_Factory(profileRedirectServicesProvider);
  }

  public static ProfileRepository newInstance(
      ProfileRedirectServices profileRedirectServices) {
    return new ProfileRepository(profileRedirectServices);
  }
}
