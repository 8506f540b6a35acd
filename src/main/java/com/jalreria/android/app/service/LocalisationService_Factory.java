/*
 * Produces LocalisationService objects from two dependencies, a Context and a LocalisationApi,
 * each held as a provider. create stores both providers; get resolves them and passes the results
 * to newInstance, which calls the two-argument constructor.
 */
package com.jalreria.android.app.service;

import android.content.Context;

import com.jalreria.android.app.network.api.LocalisationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalisationService_Factory implements Factory<LocalisationService> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalisationApi> localisationApiProvider;

  private LocalisationService_Factory(Provider<Context> contextProvider,
      Provider<LocalisationApi> localisationApiProvider) {
    this.contextProvider = contextProvider;
    this.localisationApiProvider = localisationApiProvider;
  }

  @Override
  public LocalisationService get() {
    // Java evaluates arguments left to right, so the Context provider is called before the
    // LocalisationApi provider; the argument order must match the constructor's parameter order.
    return newInstance(contextProvider.get(), localisationApiProvider.get());
  }

  public static LocalisationService_Factory create(Provider<Context> contextProvider,
      Provider<LocalisationApi> localisationApiProvider) {
    return new LocalisationService_Factory(contextProvider, localisationApiProvider);
  }

  public static LocalisationService newInstance(Context context,
      LocalisationApi localisationApi) {
    return new LocalisationService(context, localisationApi);
  }
}
