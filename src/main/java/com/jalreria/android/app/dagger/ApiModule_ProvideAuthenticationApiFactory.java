package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.AuthenticationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * AuthenticationApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideAuthenticationApiFactory implements Factory<AuthenticationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideAuthenticationApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public AuthenticationApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideAuthenticationApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideAuthenticationApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideAuthenticationApiFactory(module, retrofitResponseProvider);
  }

  public static AuthenticationApi provideAuthenticationApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideAuthenticationApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationApi(retrofit));
  }
}
