/*
 * Supplies PasswordService: each get() takes a PasswordApi from the stored provider and hands it
 * to providePassword, which calls ServiceModule.providePassword and rejects a null return with
 * NullPointerException.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.PasswordApi;
import com.jalreria.android.app.service.password.PasswordService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvidePasswordFactory implements Factory<PasswordService> {
  private final ServiceModule module;

  /**
   * Asked for a PasswordApi on every get(); the factory keeps no result between calls.
   */
  private final Provider<PasswordApi> passwordApiProvider;

  private ServiceModule_ProvidePasswordFactory(
      ServiceModule module, Provider<PasswordApi> passwordApiProvider) {
    this.module = module;
    this.passwordApiProvider = passwordApiProvider;
  }

  @Override
  public PasswordService get() {
    return providePassword(module, passwordApiProvider.get());
  }

  public static ServiceModule_ProvidePasswordFactory create(
      ServiceModule module, Provider<PasswordApi> passwordApiProvider) {
    return new ServiceModule_ProvidePasswordFactory(module, passwordApiProvider);
  }

  public static PasswordService providePassword(ServiceModule instance, PasswordApi passwordApi) {
    // The null check here means an injection site never receives a null PasswordService; the
    // failure surfaces when the binding is resolved instead.
    return Preconditions.checkNotNullFromProvides(instance.providePassword(passwordApi));
  }
}
