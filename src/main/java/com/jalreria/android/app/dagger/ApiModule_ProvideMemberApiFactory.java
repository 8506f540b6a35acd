package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.MemberApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * MemberApi is bound under the JalreriaApi qualifier, so injection sites need that qualifier to
 * receive it. There is no scope, so each get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.JalreriaApi")
@DaggerGenerated
public final class ApiModule_ProvideMemberApiFactory implements Factory<MemberApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitResponseProvider;

  private ApiModule_ProvideMemberApiFactory(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    this.module = module;
    this.retrofitResponseProvider = retrofitResponseProvider;
  }

  @Override
  public MemberApi get() {
    // retrofitResponseProvider is resolved anew on each get().
    return provideMemberApi(module, retrofitResponseProvider.get());
  }

  public static ApiModule_ProvideMemberApiFactory create(
      ApiModule module, Provider<Retrofit> retrofitResponseProvider) {
    return new ApiModule_ProvideMemberApiFactory(module, retrofitResponseProvider);
  }

  public static MemberApi provideMemberApi(ApiModule instance, Retrofit retrofit) {
    // Fails fast when provideMemberApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberApi(retrofit));
  }
}
