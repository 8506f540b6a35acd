/*
 * Supplies ProfileRedirectApi instances by asking ApiModule's provideProfile to build one from a
 * Retrofit fetched on each get, with a null result rejected before it is returned.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.ProfileRedirectApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.ProfileApi")
@DaggerGenerated
public final class ApiModule_ProvideProfileFactory implements Factory<ProfileRedirectApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideProfileFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileRedirectApi get() {
    // The Retrofit is taken from the provider on every call, so this class holds no built API
    // between calls.
    return provideProfile(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideProfileFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideProfileFactory(module, retrofitProvider);
  }

  public static ProfileRedirectApi provideProfile(ApiModule instance, Retrofit retrofit) {
    // A module that returns null here causes an exception at once rather than a null dependency
    // later.
    return Preconditions.checkNotNullFromProvides(instance.provideProfile(retrofit));
  }
}
