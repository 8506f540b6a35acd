/*
 * Supplies PostToYourMoViewModel.Factory objects to Dagger from member, localisation and
 * configuration repository providers, and takes no analytics repository. create() wraps the
 * providers through the private constructor. get() asks each provider for one instance and passes
 * all three to newInstance(), which builds the Factory. Lookup is therefore deferred until a
 * Factory is needed.
 */
package com.jalreria.android.app.ui.donations;

import com.jalreria.android.app.repository.ConfigurationRepository;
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
    "rawtypes"
})
public final class PostToYourMoViewModel_Factory_Factory implements Factory<PostToYourMoViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private PostToYourMoViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  // The three provider calls run in field order: member, localisation, configuration. If any
  // throws, the later ones are skipped and no Factory is made. Every call returns a new Factory.
  @Override
  public PostToYourMoViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static PostToYourMoViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new PostToYourMoViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider);
  }

  // Passes the arguments by position to the Factory constructor. Callers that hold all three
  // repositories can use it directly, without providers.
  public static PostToYourMoViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository) {
    return new PostToYourMoViewModel.Factory(memberRepository, localisationRepository, configurationRepository);
  }
}
