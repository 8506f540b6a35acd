/*
 * Supplies ProfileRedirectServices from a ProfileRedirectApi: get() resolves the API from
 * profileApiProvider and passes it, with the ServiceModule, to provideProfileService, which
 * delegates to the module and throws NullPointerException on a null result.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.ProfileRedirectApi;
import com.jalreria.android.app.service.member.ProfileRedirectServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideProfileServiceFactory implements Factory<ProfileRedirectServices> {
  private final ServiceModule module;

  private final Provider<ProfileRedirectApi> profileApiProvider;

  private ServiceModule_ProvideProfileServiceFactory(
      ServiceModule module, Provider<ProfileRedirectApi> profileApiProvider) {
    this.module = module;
    this.profileApiProvider = profileApiProvider;
  }

  @Override
  public ProfileRedirectServices get() {
    // Neither scoped nor qualified, so every call resolves a new ProfileRedirectApi and invokes
    // the module again.
    return provideProfileService(module, profileApiProvider.get());
  }

  public static ServiceModule_ProvideProfileServiceFactory create(
      ServiceModule module, Provider<ProfileRedirectApi> profileApiProvider) {
    // Stores the module and provider as given; a null provider only fails later, when get() calls
    // it.
    return new ServiceModule_ProvideProfileServiceFactory(module, profileApiProvider);
  }

  public static ProfileRedirectServices provideProfileService(
      ServiceModule instance, ProfileRedirectApi profileApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(profileApi));
  }
}
