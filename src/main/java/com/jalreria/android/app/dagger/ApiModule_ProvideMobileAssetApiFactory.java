package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.MobileAssetApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * MobileAssetApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideMobileAssetApiFactory implements Factory<MobileAssetApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideMobileAssetApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public MobileAssetApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideMobileAssetApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideMobileAssetApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideMobileAssetApiFactory(module, retrofitResponseProvider);
  }

  public static MobileAssetApi provideMobileAssetApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideMobileAssetApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileAssetApi(retrofit));
  }
}
