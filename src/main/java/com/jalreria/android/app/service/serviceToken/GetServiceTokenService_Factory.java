/*
 * Supplies GetServiceTokenService to Dagger. The factory keeps a GetServiceTokenApi provider, and
 * each get() resolves it and builds a new service through newInstance.
 */
package com.jalreria.android.app.service.serviceToken;

import com.jalreria.android.app.network.api.GetServiceTokenApi;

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
public final class GetServiceTokenService_Factory implements Factory<GetServiceTokenService> {
  // Final and set once in the private constructor; the factory holds no other state.
  private final Provider<GetServiceTokenApi> getServiceTokenApiProvider;

  private GetServiceTokenService_Factory(
      Provider<GetServiceTokenApi> getServiceTokenApiProvider) {
    this.getServiceTokenApiProvider = getServiceTokenApiProvider;
  }

  @Override
  public GetServiceTokenService get() {
    return newInstance(getServiceTokenApiProvider.get());
  }

  public static GetServiceTokenService_Factory create(
      Provider<GetServiceTokenApi> getServiceTokenApiProvider) {
    return new GetServiceTokenService_Factory(getServiceTokenApiProvider);
  }

  // Usable without any provider when the caller already holds a GetServiceTokenApi. It constructs
  // the service directly, exactly as get() does after resolving its provider.
  public static GetServiceTokenService newInstance(GetServiceTokenApi getServiceTokenApi) {
    return new GetServiceTokenService(getServiceTokenApi);
  }
}
