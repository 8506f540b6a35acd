package com.jalreria.android.app.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no dependencies, every create() returns one shared factory, yet get() still builds a new
 * repository each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsfeedRepository_Factory implements Factory<NewsfeedRepository> {
  @Override
  public NewsfeedRepository get() {
    return newInstance();
  }

  public static NewsfeedRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsfeedRepository newInstance() {
    return new NewsfeedRepository();
  }

  // Initialized lazily and thread-safely by JVM class loading on the first create() call.
  private static final class InstanceHolder {
    static final NewsfeedRepository_Factory INSTANCE = new NewsfeedRepository_Factory();
  }
}
