/*
 * Creates DonationService instances: the factory holds the DonationApi provider given to create,
 * and get resolves that provider and constructs the service through newInstance.
 */
package com.jalreria.android.app.service;

import com.jalreria.android.app.network.api.DonationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DonationService_Factory implements Factory<DonationService> {
  private final Provider<DonationApi> donationApiProvider;

  private DonationService_Factory(Provider<DonationApi> donationApiProvider) {
    this.donationApiProvider = donationApiProvider;
  }

  @Override
  public DonationService get() {
    // The provider is queried on each call rather than once in the constructor, so the DonationApi
    // used is whatever that provider returns at call time.
    return newInstance(donationApiProvider.get());
  }

  public static DonationService_Factory create(Provider<DonationApi> donationApiProvider) {
    return new DonationService_Factory(donationApiProvider);
  }

  public static DonationService newInstance(DonationApi donationApi) {
    return new DonationService(donationApi);
  }
}
