/*
 * Makes MediaFileService instances backed by a MobileAssetApi: create keeps the api provider, get
 * resolves it, and newInstance constructs the service.
 */
package com.jalreria.android.app.service;

import com.jalreria.android.app.network.api.MobileAssetApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaFileService_Factory implements Factory<MediaFileService> {
  private final Provider<MobileAssetApi> mobileAssetApiProvider;

  private MediaFileService_Factory(Provider<MobileAssetApi> mobileAssetApiProvider) {
    this.mobileAssetApiProvider = mobileAssetApiProvider;
  }

  @Override
  public MediaFileService get() {
    return newInstance(mobileAssetApiProvider.get());
  }

  public static MediaFileService_Factory create(Provider<MobileAssetApi> mobileAssetApiProvider) {
    return new MediaFileService_Factory(mobileAssetApiProvider);
  }

  /**
   * Static, so a caller that already holds a MobileAssetApi can build the service directly without
   * a provider; each call allocates a new object.
   */
  public static MediaFileService newInstance(MobileAssetApi mobileAssetApi) {
    return new MediaFileService(mobileAssetApi);
  }
}
