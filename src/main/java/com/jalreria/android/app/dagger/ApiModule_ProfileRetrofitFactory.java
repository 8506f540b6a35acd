/*
 * Builds the ProfileApi Retrofit for Dagger by taking one SessionValidationInterceptor and one
 * AuthorizationHeaderInterceptor from their providers and passing both to
 * ApiModule.profileRetrofit. create() stores the module and the two providers, and get() resolves
 * the providers and delegates to the static profileRetrofit. Because the providers are read inside
 * get(), whatever scope they carry decides whether the interceptors are shared between Retrofit
 * instances.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.AuthorizationHeaderInterceptor;
import com.jalreria.android.app.network.SessionValidationInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * Binds Retrofit under the ProfileApi qualifier, which keeps it apart from the JalreriaApi
 * Retrofit. No scope is named, so every get() calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata("com.jalreria.android.app.dagger.NetworkQualifiers.ProfileApi")
@DaggerGenerated
public final class ApiModule_ProfileRetrofitFactory implements Factory<Retrofit> {
  /**
   * The module instance whose profileRetrofit method does the construction; get() passes it to the
   * static method.
   */
  private final ApiModule module;

  /**
   * Only read inside get(), so creating the factory builds no interceptor.
   */
  private final Provider<SessionValidationInterceptor> sessionValidationInterceptorProvider;

  private final Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;

  /**
   * Private, so instances come only through create().
   */
  private ApiModule_ProfileRetrofitFactory(
      ApiModule module,
      Provider<SessionValidationInterceptor> sessionValidationInterceptorProvider,
      Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider) {
    this.module = module;
    this.sessionValidationInterceptorProvider = sessionValidationInterceptorProvider;
    this.authorizationHeaderInterceptorProvider = authorizationHeaderInterceptorProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in the module method's parameter order: session validation first, then
    // authorization header.
    return profileRetrofit(module, sessionValidationInterceptorProvider.get(), authorizationHeaderInterceptorProvider.get());
  }

  public static ApiModule_ProfileRetrofitFactory create(
      ApiModule module,
      Provider<SessionValidationInterceptor> sessionValidationInterceptorProvider,
      Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider) {
    return new ApiModule_ProfileRetrofitFactory(module, sessionValidationInterceptorProvider, authorizationHeaderInterceptorProvider);
  }

  /**
   * Public and static, so the null-checked module call can run without a factory instance.
   */
  public static Retrofit profileRetrofit(ApiModule instance,
      SessionValidationInterceptor sessionValidationInterceptor,
      AuthorizationHeaderInterceptor authorizationHeaderInterceptor) {
    // Throws if the module returns null, so profileRetrofit must never return null.
    return Preconditions.checkNotNullFromProvides(instance.profileRetrofit(sessionValidationInterceptor, authorizationHeaderInterceptor));
  }
}
