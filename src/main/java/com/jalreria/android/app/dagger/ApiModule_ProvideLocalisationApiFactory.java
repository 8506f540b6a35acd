package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.LocalisationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * LocalisationApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideLocalisationApiFactory implements Factory<LocalisationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideLocalisationApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public LocalisationApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideLocalisationApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideLocalisationApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideLocalisationApiFactory(module, retrofitResponseProvider);
  }

  public static LocalisationApi provideLocalisationApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideLocalisationApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalisationApi(retrofit));
  }
}
