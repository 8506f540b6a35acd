/*
 * Supplies DialogViewModel.Factory objects to Dagger from one analytics repository provider. The
 * constructor is private, so create() is the only route to an instance, and it defers every
 * lookup. The provider is called inside get(), once per call, and the result goes to
 * newInstance(). Callers may also use newInstance() directly with an analytics repository they
 * already hold.
 */
package com.jalreria.android.app.ui.dialog;

import com.jalreria.android.app.repository.AnalyticsRepository;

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
public final class DialogViewModel_Factory_Factory implements Factory<DialogViewModel.Factory> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private DialogViewModel_Factory_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public DialogViewModel.Factory get() {
    return newInstance(analyticsRepositoryProvider.get());
  }

  public static DialogViewModel_Factory_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new DialogViewModel_Factory_Factory(analyticsRepositoryProvider);
  }

  public static DialogViewModel.Factory newInstance(AnalyticsRepository analyticsRepository) {
    return new DialogViewModel.Factory(analyticsRepository);
  }
}
