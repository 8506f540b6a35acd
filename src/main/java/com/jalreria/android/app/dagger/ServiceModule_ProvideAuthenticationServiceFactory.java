/*
 * Supplies AuthenticationService from two network APIs: each get() resolves an AuthenticationApi
 * and a MemberApi from the stored providers. provideAuthenticationService then passes them to the
 * ServiceModule method and throws NullPointerException if that returns null. Being unscoped, every
 * get() calls the module again rather than reusing an earlier service.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.AuthenticationApi;
import com.jalreria.android.app.network.api.MemberApi;
import com.jalreria.android.app.service.auth.AuthenticationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final ServiceModule module;

  private final Provider<AuthenticationApi> authenticationApiProvider;

  private final Provider<MemberApi> memberApiProvider;

  private ServiceModule_ProvideAuthenticationServiceFactory(
      ServiceModule module,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<MemberApi> memberApiProvider) {
    this.module = module;
    this.authenticationApiProvider = authenticationApiProvider;
    this.memberApiProvider = memberApiProvider;
  }

  @Override
  public AuthenticationService get() {
    // AuthenticationApi is fetched before MemberApi because Java evaluates arguments left to
    // right; an exception from either provider ends the call before the module is reached.
    return provideAuthenticationService(module, authenticationApiProvider.get(), memberApiProvider.get());
  }

  public static ServiceModule_ProvideAuthenticationServiceFactory create(
      ServiceModule module,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<MemberApi> memberApiProvider) {
    return new ServiceModule_ProvideAuthenticationServiceFactory(module, authenticationApiProvider, memberApiProvider);
  }

  public static AuthenticationService provideAuthenticationService(
      ServiceModule instance, AuthenticationApi authenticationApi, MemberApi memberApi) {
    // Callers that already hold both APIs can use this static method directly and skip the
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationService(authenticationApi, memberApi));
  }
}
