package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.GetServiceTokenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * GetServiceTokenApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideGetServiceTokenApiFactory implements Factory<GetServiceTokenApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideGetServiceTokenApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public GetServiceTokenApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideGetServiceTokenApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideGetServiceTokenApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideGetServiceTokenApiFactory(module, retrofitResponseProvider);
  }

  public static GetServiceTokenApi provideGetServiceTokenApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideGetServiceTokenApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetServiceTokenApi(retrofit));
  }
}
