/*
 * Builds RegionService objects that need only a Context: get resolves the Context provider stored
 * by create and passes the result to newInstance.
 */
package com.jalreria.android.app.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegionService_Factory implements Factory<RegionService> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so factories come only from create, which allocates a new one on each call.
   */
  private RegionService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegionService get() {
    return newInstance(contextProvider.get());
  }

  public static RegionService_Factory create(Provider<Context> contextProvider) {
    return new RegionService_Factory(contextProvider);
  }

  public static RegionService newInstance(Context context) {
    return new RegionService(context);
  }
}
