/*
 * Supplies MediaFileService built from a MobileAssetApi: get() resolves the API from the stored
 * provider and forwards it, with the ServiceModule, to provideMediaFileService. That method
 * delegates to the module and rejects null with NullPointerException.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.MobileAssetApi;
import com.jalreria.android.app.service.MediaFileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideMediaFileServiceFactory implements Factory<MediaFileService> {
  private final ServiceModule module;

  private final Provider<MobileAssetApi> mobileAssetApiProvider;

  private ServiceModule_ProvideMediaFileServiceFactory(
      ServiceModule module, Provider<MobileAssetApi> mobileAssetApiProvider) {
    this.module = module;
    this.mobileAssetApiProvider = mobileAssetApiProvider;
  }

  @Override
  public MediaFileService get() {
    // The MobileAssetApi is resolved before the module method runs, so a provider failure leaves
    // the module untouched.
    return provideMediaFileService(module, mobileAssetApiProvider.get());
  }

  public static ServiceModule_ProvideMediaFileServiceFactory create(
      ServiceModule module, Provider<MobileAssetApi> mobileAssetApiProvider) {
    // The only route to an instance, as the constructor is private; arguments are stored without
    // checks.
    return new ServiceModule_ProvideMediaFileServiceFactory(module, mobileAssetApiProvider);
  }

  public static MediaFileService provideMediaFileService(
      ServiceModule instance, MobileAssetApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaFileService(api));
  }
}
