/*
 * Supplies DonationService by resolving a DonationApi from the stored provider on each get() and
 * passing it, with the ServiceModule, to provideDonationService. That method delegates to the
 * module's method and turns a null result into a NullPointerException.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.DonationApi;
import com.jalreria.android.app.service.DonationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideDonationServiceFactory implements Factory<DonationService> {
  private final ServiceModule module;

  /**
   * Queried afresh on every get(), since this factory caches nothing.
   */
  private final Provider<DonationApi> donationApiProvider;

  private ServiceModule_ProvideDonationServiceFactory(
      ServiceModule module, Provider<DonationApi> donationApiProvider) {
    this.module = module;
    this.donationApiProvider = donationApiProvider;
  }

  @Override
  public DonationService get() {
    return provideDonationService(module, donationApiProvider.get());
  }

  public static ServiceModule_ProvideDonationServiceFactory create(
      ServiceModule module, Provider<DonationApi> donationApiProvider) {
    return new ServiceModule_ProvideDonationServiceFactory(module, donationApiProvider);
  }

  public static DonationService provideDonationService(
      ServiceModule instance, DonationApi donationApi) {
    // The static form accepts a DonationApi that is already resolved, so it can be called without
    // a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideDonationService(donationApi));
  }
}
