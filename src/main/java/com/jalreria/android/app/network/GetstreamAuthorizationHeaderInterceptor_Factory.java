/*
 * Builds GetstreamAuthorizationHeaderInterceptor objects from a ServiceTokenRepository for Dagger.
 * create stores the repository Provider; get asks it for a repository on each call and passes it
 * to newInstance, which calls the interceptor's constructor. The factory keeps no interceptor
 * itself, so each get returns a new one.
 */
package com.jalreria.android.app.network;

import com.jalreria.android.app.repository.ServiceTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetstreamAuthorizationHeaderInterceptor_Factory implements Factory<GetstreamAuthorizationHeaderInterceptor> {
  /**
   * Set once by create through the private constructor and never null-checked.
   */
  private final Provider<ServiceTokenRepository> tokenRepositoryProvider;

  private GetstreamAuthorizationHeaderInterceptor_Factory(
      Provider<ServiceTokenRepository> tokenRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public GetstreamAuthorizationHeaderInterceptor get() {
    return newInstance(tokenRepositoryProvider.get());
  }

  public static GetstreamAuthorizationHeaderInterceptor_Factory create(
      Provider<ServiceTokenRepository> tokenRepositoryProvider) {
    return new GetstreamAuthorizationHeaderInterceptor_Factory(tokenRepositoryProvider);
  }

  public static GetstreamAuthorizationHeaderInterceptor newInstance(
      ServiceTokenRepository tokenRepository) {
    return new GetstreamAuthorizationHeaderInterceptor(tokenRepository);
  }
}
