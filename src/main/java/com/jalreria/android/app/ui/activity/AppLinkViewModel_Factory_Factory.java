/*
 * Supplies AppLinkViewModel.Factory to Dagger, not the view model itself. get() resolves an
 * AuthRepository provider and passes the result to the nested factory's constructor through
 * newInstance.
 */
package com.jalreria.android.app.ui.activity;

import com.jalreria.android.app.repository.AuthRepository;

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
public final class AppLinkViewModel_Factory_Factory implements Factory<AppLinkViewModel.Factory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private AppLinkViewModel_Factory_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AppLinkViewModel.Factory get() {
    // A new AppLinkViewModel.Factory is built on each call, each receiving whatever AuthRepository
    // the provider yields at that moment.
    return newInstance(authRepositoryProvider.get());
  }

  public static AppLinkViewModel_Factory_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AppLinkViewModel_Factory_Factory(authRepositoryProvider);
  }

  public static AppLinkViewModel.Factory newInstance(AuthRepository authRepository) {
    return new AppLinkViewModel.Factory(authRepository);
  }
}
