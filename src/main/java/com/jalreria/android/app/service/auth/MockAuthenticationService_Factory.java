/*
 * Supplies MockAuthenticationService objects that need no dependencies, so the factory is
 * stateless and one shared factory instance serves every caller of create.
 */
package com.jalreria.android.app.service.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MockAuthenticationService_Factory implements Factory<MockAuthenticationService> {
  @Override
  public MockAuthenticationService get() {
    return newInstance();
  }

  public static MockAuthenticationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockAuthenticationService newInstance() {
    return new MockAuthenticationService();
  }

  /**
   * The JVM initialises this holder class once, on the first create call, so INSTANCE is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final MockAuthenticationService_Factory INSTANCE = new MockAuthenticationService_Factory();
  }
}
