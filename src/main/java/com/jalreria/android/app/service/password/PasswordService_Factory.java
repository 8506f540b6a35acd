/*
 * Supplies PasswordService to Dagger from a stored PasswordApi provider. get() resolves the
 * provider and delegates to newInstance, so both paths share one construction call.
 */
package com.jalreria.android.app.service.password;

import com.jalreria.android.app.network.api.PasswordApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordService_Factory implements Factory<PasswordService> {
  // Left unresolved until get() runs, so building the factory does not require a PasswordApi to
  // exist yet.
  private final Provider<PasswordApi> passwordApiProvider;

  private PasswordService_Factory(Provider<PasswordApi> passwordApiProvider) {
    this.passwordApiProvider = passwordApiProvider;
  }

  @Override
  public PasswordService get() {
    return newInstance(passwordApiProvider.get());
  }

  public static PasswordService_Factory create(Provider<PasswordApi> passwordApiProvider) {
    return new PasswordService_Factory(passwordApiProvider);
  }

  public static PasswordService newInstance(PasswordApi passwordApi) {
    return new PasswordService(passwordApi);
  }
}
