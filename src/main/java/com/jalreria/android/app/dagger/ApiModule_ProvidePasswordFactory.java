/*
 * Supplies PasswordApi instances by combining an ApiModule with a Retrofit provider; get fetches a
 * Retrofit and routes it through the static providePassword, which calls the module's
 * providePassword and refuses a null return.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.PasswordApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvidePasswordFactory implements Factory<PasswordApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvidePasswordFactory(ApiModule module,
      Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public PasswordApi get() {
    // Each call goes back to the Retrofit provider and the module; this class keeps no instance
    // between calls.
    return providePassword(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvidePasswordFactory create(ApiModule module,
      Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvidePasswordFactory(module, retrofitResponseProvider);
  }

  public static PasswordApi providePassword(ApiModule instance, Retrofit retrofitResponse) {
    // checkNotNullFromProvides turns a null return from the module into an immediate exception
    // instead of letting null reach whatever depends on PasswordApi.
    return Preconditions.checkNotNullFromProvides(instance.providePassword(retrofitResponse));
  }
}
