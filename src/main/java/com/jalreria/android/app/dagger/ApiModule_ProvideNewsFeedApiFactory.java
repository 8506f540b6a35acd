/*
 * Supplies NewsFeedApi instances to the dependency graph by pairing an ApiModule with a Retrofit
 * provider; get pulls a Retrofit and hands it, through the static provideNewsFeedApi helper, to
 * the module's own provideNewsFeedApi, rejecting a null result.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.NewsFeedApi;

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
public final class ApiModule_ProvideNewsFeedApiFactory implements Factory<NewsFeedApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideNewsFeedApiFactory(ApiModule module,
      Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public NewsFeedApi get() {
    // Nothing is cached here: every call fetches a Retrofit again and asks the module for a new
    // API object, so any sharing depends on the provider and module.
    return provideNewsFeedApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideNewsFeedApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideNewsFeedApiFactory(module, retrofitResponseProvider);
  }

  public static NewsFeedApi provideNewsFeedApi(ApiModule instance, Retrofit retrofitResponse) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsFeedApi(retrofitResponse));
  }
}
