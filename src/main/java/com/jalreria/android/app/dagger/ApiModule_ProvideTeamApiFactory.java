/*
 * Supplies TeamApi by pulling a Retrofit from retrofitResponseProvider and passing it, with the
 * stored module, to provideTeamApi, which delegates to ApiModule.provideTeamApi and null-checks
 * the result.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.TeamApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * TeamApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideTeamApiFactory implements Factory<TeamApi> {
  private final ApiModule module;

  /**
   * Holds the Retrofit source for get(); which Retrofit binding it wraps depends on the provider
   * handed to create().
   */
  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideTeamApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public TeamApi get() {
    return provideTeamApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideTeamApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideTeamApiFactory(module, retrofitResponseProvider);
  }

  public static TeamApi provideTeamApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here rather than a null TeamApi
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideTeamApi(retrofit));
  }
}
