/*
 * Supplies MemberService objects to Dagger by pairing a stored MemberApi provider with the service
 * constructor. create() builds the factory, and get() performs one construction per call.
 */
package com.jalreria.android.app.service.member;

import com.jalreria.android.app.network.api.MemberApi;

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
public final class MemberService_Factory implements Factory<MemberService> {
  private final Provider<MemberApi> memberApiProvider;

  private MemberService_Factory(Provider<MemberApi> memberApiProvider) {
    this.memberApiProvider = memberApiProvider;
  }

  @Override
  public MemberService get() {
    return newInstance(memberApiProvider.get());
  }

  public static MemberService_Factory create(Provider<MemberApi> memberApiProvider) {
    return new MemberService_Factory(memberApiProvider);
  }

  // Static entry that skips the provider entirely, for callers that already hold a MemberApi.
  public static MemberService newInstance(MemberApi memberApi) {
    return new MemberService(memberApi);
  }
}
