/*
 * Supplies PasswordRepository to Dagger from one PasswordService provider. create() stores the
 * provider, and get() resolves it and passes the service to newInstance(), which calls the
 * constructor.
 */
package com.jalreria.android.app.repository;

import com.jalreria.android.app.service.password.PasswordService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordRepository_Factory implements Factory<PasswordRepository> {
  private final Provider<PasswordService> passwordServiceProvider;

  private PasswordRepository_Factory(Provider<PasswordService> passwordServiceProvider) {
    this.passwordServiceProvider = passwordServiceProvider;
  }

  @Override
  public PasswordRepository get() {
    // Each call makes a new service lookup and a new repository. The factory holds no instance of
    // its own.
    return newInstance(passwordServiceProvider.get());
  }

  public static PasswordRepository_Factory create(
      Provider<PasswordService> passwordServiceProvider) {
    return new PasswordRepository_Factory(passwordServiceProvider);
  }

  public static PasswordRepository newInstance(PasswordService passwordService) {
    return new PasswordRepository(passwordService);
  }
}
