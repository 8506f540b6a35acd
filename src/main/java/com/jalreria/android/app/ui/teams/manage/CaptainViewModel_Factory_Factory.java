/*
 * Supplies CaptainViewModel.Factory objects to Dagger from three providers: member, localisation
 * and analytics repositories. create only records the providers. Every get call resolves all three
 * in that order and hands them to newInstance, which calls the Factory constructor, so each call
 * yields a separate Factory. Apart from the three final provider fields, no state is shared
 * between calls.
 */
package com.jalreria.android.app.ui.teams.manage;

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
public final class CaptainViewModel_Factory_Factory implements Factory<CaptainViewModel.Factory> {
  // Kept as providers instead of instances, so the repositories are looked up only when get is
  // called.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Private, so that outside code must go through create to obtain an instance.
  private CaptainViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public CaptainViewModel.Factory get() {
    // The three provider calls run left to right. If any provider is null, a NullPointerException
    // is thrown here, because nothing checks for null earlier.
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  // Stores the three providers without resolving them, so wiring this factory triggers no
  // repository lookups.
  public static CaptainViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new CaptainViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider);
  }

  // Constructs the Factory directly from already-resolved repositories. This is the same
  // constructor call that get uses, and it always returns a new object.
  public static CaptainViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository) {
    return new CaptainViewModel.Factory(memberRepository, localisationRepository, analyticsRepository);
  }
}
