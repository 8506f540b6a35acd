package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.DonationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * DonationApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideDonationApiFactory implements Factory<DonationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideDonationApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public DonationApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideDonationApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideDonationApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideDonationApiFactory(module, retrofitResponseProvider);
  }

  public static DonationApi provideDonationApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideDonationApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDonationApi(retrofit));
  }
}
