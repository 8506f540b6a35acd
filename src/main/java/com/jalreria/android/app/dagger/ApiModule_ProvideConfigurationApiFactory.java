package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.ConfigurationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * ConfigurationApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideConfigurationApiFactory implements Factory<ConfigurationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideConfigurationApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public ConfigurationApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideConfigurationApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideConfigurationApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideConfigurationApiFactory(module, retrofitResponseProvider);
  }

  public static ConfigurationApi provideConfigurationApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideConfigurationApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationApi(retrofit));
  }
}
