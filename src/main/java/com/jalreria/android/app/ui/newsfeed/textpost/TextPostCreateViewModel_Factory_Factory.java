/*
 * Supplies TextPostCreateViewModel.Factory instances to a Dagger component from three providers:
 * member, localisation and analytics. create is the only way in, because the constructor is
 * private. It stores the providers without asking them for anything. Each get call then asks all
 * three for values and passes them to newInstance, which calls the Factory constructor.
 */
package com.jalreria.android.app.ui.newsfeed.textpost;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TextPostCreateViewModel_Factory_Factory implements Factory<TextPostCreateViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private TextPostCreateViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  // Arguments are evaluated left to right, so the order is member, then localisation, then
  // analytics. An exception from one provider stops the call before the later providers are asked.
  // Each successful call returns a new Factory.
  @Override
  public TextPostCreateViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Keeps the providers as given. Nothing is resolved here, so a provider that fails only shows it
  // when get runs.
  public static TextPostCreateViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new TextPostCreateViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // The parameter order follows the TextPostCreateViewModel.Factory constructor and must change
  // with it.
  public static TextPostCreateViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new TextPostCreateViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
