package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.EventApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * EventApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideEventApiFactory implements Factory<EventApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideEventApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public EventApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideEventApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideEventApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideEventApiFactory(module, retrofitResponseProvider);
  }

  public static EventApi provideEventApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideEventApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventApi(retrofit));
  }
}
