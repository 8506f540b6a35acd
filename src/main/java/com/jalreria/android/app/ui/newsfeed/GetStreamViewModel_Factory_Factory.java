/*
 * Builds GetStreamViewModel.Factory objects for a Dagger component from six dependencies, each
 * reached through its own provider. A component gets an instance only through create, because the
 * constructor is private. Each call to get then asks every provider for a value and passes the
 * results to newInstance. newInstance calls the Factory constructor, and callers that already hold
 * the six dependencies can use it directly without providers. The six final provider fields are
 * the only state, and nothing built is cached.
 */
package com.jalreria.android.app.ui.newsfeed;

import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.GetstreamFeedsRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;
import com.jalreria.android.app.service.SharedPreferencesStorage;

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
public final class GetStreamViewModel_Factory_Factory implements Factory<GetStreamViewModel.Factory> {
  // The six provider fields are set once in the constructor and never reassigned, so every get
  // call on one instance draws on the same providers.
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<GetstreamFeedsRepository> getstreamRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<SharedPreferencesStorage> storageProvider;

  private GetStreamViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<GetstreamFeedsRepository> getstreamRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.getstreamRepositoryProvider = getstreamRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  // Java evaluates arguments left to right, so the providers are asked in this order: member,
  // getstream, localisation, analytics, configuration, storage. If one of them throws, the later
  // ones are never asked and no Factory is built. A successful call always returns a new Factory.
  @Override
  public GetStreamViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), getstreamRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get(), configurationRepositoryProvider.get(), storageProvider.get());
  }

  // Stores the six providers exactly as passed, without checking them, and asks none of them for a
  // value until get runs.
  public static GetStreamViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<GetstreamFeedsRepository> getstreamRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<SharedPreferencesStorage> storageProvider) {
    return new GetStreamViewModel_Factory_Factory(memberRepositoryProvider, getstreamRepositoryProvider, localisationRepositoryProvider, analyticsRepositoryProvider, configurationRepositoryProvider, storageProvider);
  }

  // The parameter order matches the GetStreamViewModel.Factory constructor, so a change to that
  // constructor must be mirrored here and in get.
  public static GetStreamViewModel.Factory newInstance(MemberRepository memberRepository,
      GetstreamFeedsRepository getstreamRepository,
      LocalisationRepository localisationRepository, AnalyticsRepository analyticsRepository,
      ConfigurationRepository configurationRepository, SharedPreferencesStorage storage) {
    return new GetStreamViewModel.Factory(memberRepository, getstreamRepository, localisationRepository, analyticsRepository, configurationRepository, storage);
  }
}
