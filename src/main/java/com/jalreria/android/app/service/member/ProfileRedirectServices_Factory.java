/*
 * Supplies ProfileRedirectServices to Dagger. create() stores a provider of ProfileRedirectApi,
 * and get() resolves it and hands the result to newInstance, which calls the constructor.
 */
package com.jalreria.android.app.service.member;

import com.jalreria.android.app.network.api.ProfileRedirectApi;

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
public final class ProfileRedirectServices_Factory implements Factory<ProfileRedirectServices> {
  private final Provider<ProfileRedirectApi> profileApiProvider;

  // Private, so create() is the only way to obtain this factory.
  private ProfileRedirectServices_Factory(Provider<ProfileRedirectApi> profileApiProvider) {
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public ProfileRedirectServices get() {
    // Nothing is cached here, so two get() calls yield two distinct service objects.
    return newInstance(profileApiProvider.get());
  }

  public static ProfileRedirectServices_Factory create(
      Provider<ProfileRedirectApi> profileApiProvider) {
    return new ProfileRedirectServices_Factory(profileApiProvider);
  }

  public static ProfileRedirectServices newInstance(ProfileRedirectApi profileApi) {
    return new ProfileRedirectServices(profileApi);
  }
}
