/*
 * Builds AppStateService objects for dependency injection: create wraps a Context provider, and
 * each get call pulls a Context from it and passes it to newInstance, which constructs a new
 * service.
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
public final class AppStateService_Factory implements Factory<AppStateService> {
  private final Provider<Context> contextProvider;

  private AppStateService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppStateService get() {
    // No instance is cached here, so two get calls yield two distinct AppStateService objects.
    return newInstance(contextProvider.get());
  }

  public static AppStateService_Factory create(Provider<Context> contextProvider) {
    return new AppStateService_Factory(contextProvider);
  }

  public static AppStateService newInstance(Context context) {
    return new AppStateService(context);
  }
}
