package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.GetstreamAuthorizationHeaderInterceptor;
import com.jalreria.android.app.network.SessionValidationInterceptorStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * Binds Retrofit under the GetstreamApi qualifier, apart from the JalreriaApi Retrofit built by
 * ApiModule_ProvideRetrofitFactory. It is unscoped, so every get() calls streamRetrofit again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.GetstreamApi")
@DaggerGenerated
public final class ApiModule_StreamRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<SessionValidationInterceptorStream> sessionValidationProvider;

  private final Provider<GetstreamAuthorizationHeaderInterceptor> authorizationHeaderProvider;

  private ApiModule_StreamRetrofitFactory(
      ApiModule module,
      Provider<SessionValidationInterceptorStream> sessionValidationProvider,
      Provider<GetstreamAuthorizationHeaderInterceptor> authorizationHeaderProvider) {
    this.module = module;
    this.sessionValidationProvider = sessionValidationProvider;
    this.authorizationHeaderProvider = authorizationHeaderProvider;
  }

  @Override
  public Retrofit get() {
    // Uses the stream-specific interceptor types, not the ones behind the JalreriaApi Retrofit.
    // Both are fetched on every call, with session validation resolved first.
    return streamRetrofit(module, sessionValidationProvider.get(), authorizationHeaderProvider.get());
  }

  public static ApiModule_StreamRetrofitFactory create(
      ApiModule module,
      Provider<SessionValidationInterceptorStream> sessionValidationProvider,
      Provider<GetstreamAuthorizationHeaderInterceptor> authorizationHeaderProvider) {
    return new ApiModule_StreamRetrofitFactory(module, sessionValidationProvider, authorizationHeaderProvider);
  }

  public static Retrofit streamRetrofit(ApiModule instance,
      SessionValidationInterceptorStream sessionValidation,
      GetstreamAuthorizationHeaderInterceptor authorizationHeader) {
    // streamRetrofit must not return null, or this throws.
    return Preconditions.checkNotNullFromProvides(instance.streamRetrofit(sessionValidation, authorizationHeader));
  }
}
