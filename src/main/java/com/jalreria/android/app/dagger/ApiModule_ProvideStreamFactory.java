/*
 * Supplies the GetstreamApi binding: get() resolves a Retrofit from the stored provider and hands
 * it, with the module, to provideStream, which asks ApiModule.provideStream for the API object and
 * throws NullPointerException if it is null. No scope is declared, so each get() fetches a
 * Retrofit from the provider and calls the module again.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.GetstreamApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.GetstreamApi")
@DaggerGenerated
public final class ApiModule_ProvideStreamFactory implements Factory<GetstreamApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideStreamFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetstreamApi get() {
    return provideStream(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideStreamFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideStreamFactory(module, retrofitProvider);
  }

  public static GetstreamApi provideStream(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideStream(retrofit));
  }
}
